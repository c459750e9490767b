package za.co.immedia.alchemy.ui.onboarding;

import android.content.Context;
import android.net.Uri;

import za.co.immedia.alchemy.ui.base.BaseFragment;

/**
 * Profile step of the onboarding connect flow; its host activity must implement
 * {@link OnboardingUpdateProfileFragment.OnFragmentInteractionListener}.
 */
public class OnboardingUpdateProfileFragment extends BaseFragment {

    private OnFragmentInteractionListener mListener;

    public OnboardingUpdateProfileFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
