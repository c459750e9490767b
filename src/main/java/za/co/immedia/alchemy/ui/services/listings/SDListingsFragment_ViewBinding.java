/*
 * Binds the listings fragment's five view fields to views found by id under a given root, and
 * clears them again on unbind. Every lookup is required, so a layout missing any id fails at bind
 * time with an exception naming the field.
 */
package za.co.immedia.alchemy.ui.services.listings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import za.co.immedia.alchemy.R;

public class SDListingsFragment_ViewBinding implements Unbinder {
  private SDListingsFragment target;

  public SDListingsFragment_ViewBinding(SDListingsFragment target, View source) {
    this.target = target;

    target.sv_service_listings = Utils.findRequiredViewAsType(source, R.id.sv_service_listings, "field 'sv_service_listings'", SearchView.class);
    target.v_service_listings = Utils.findRequiredView(source, R.id.v_service_listings, "field 'v_service_listings'");
    target.srl_service_listings = Utils.findRequiredViewAsType(source, R.id.srl_service_listings, "field 'srl_service_listings'", SwipeRefreshLayout.class);
    target.rc_service_listings = Utils.findRequiredViewAsType(source, R.id.rc_service_listings, "field 'rc_service_listings'", RecyclerView.class);
    target.mapFrame = Utils.findRequiredViewAsType(source, R.id.map_frame, "field 'mapFrame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SDListingsFragment target = this.target;
    // unbind may run only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views that are going away.
    target.sv_service_listings = null;
    target.v_service_listings = null;
    target.srl_service_listings = null;
    target.rc_service_listings = null;
    target.mapFrame = null;
  }
}
