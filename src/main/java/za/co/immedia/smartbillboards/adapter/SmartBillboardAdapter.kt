package za.co.immedia.smartbillboards.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import za.co.immedia.helperkit.helper.AppHelper
import za.co.immedia.helperkit.model.SmartBillboardModel
import za.co.immedia.smartbillboards.fragments.AudioBillboardFragment
import za.co.immedia.smartbillboards.fragments.PhoneBillboardFragment
import za.co.immedia.smartbillboards.fragments.PollBillboardFragment
import za.co.immedia.smartbillboards.fragments.SurveyBillboardFragment
import za.co.immedia.smartbillboards.fragments.UrlBillboardFragment
import za.co.immedia.smartbillboards.fragments.VideoBillboardFragment

/**
 * One page per billboard, each the fragment of its [SmartBillboardModel.billboardType]; a page
 * is resumed only while it is the current one, so its button slides in when it is paged to.
 */
class SmartBillboardAdapter(
    fragmentManager: FragmentManager,
    private val smartBillboards: List<SmartBillboardModel>
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = smartBillboards.size

    override fun getItem(position: Int): Fragment {
        val billboard = smartBillboards[position]
        val json = AppHelper.getInstance().toJson(billboard)
        return when (billboard.billboardType) {
            TYPE_AUDIO -> AudioBillboardFragment.newInstance(json)
            TYPE_VIDEO -> VideoBillboardFragment.newInstance(json)
            TYPE_PHONE -> PhoneBillboardFragment.newInstance(json)
            TYPE_POLL -> PollBillboardFragment.newInstance(json)
            TYPE_SURVEY -> SurveyBillboardFragment.newInstance(json)
            // 0 and kinds this app does not know: the image, with its link if it has one
            else -> UrlBillboardFragment.newInstance(json)
        }
    }

    companion object {
        const val TYPE_AUDIO = 1
        const val TYPE_VIDEO = 2
        const val TYPE_PHONE = 3
        const val TYPE_POLL = 4
        const val TYPE_SURVEY = 5
    }
}
