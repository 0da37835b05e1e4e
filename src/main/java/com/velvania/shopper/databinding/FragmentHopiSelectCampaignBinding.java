/*
 * Binding for layout/fragment_hopi_select_campaign: typed fields for the views with ids (campaignRecyclerView, paracikText, selectCampaignButton).
 * (Written in the data binding compiler's generated form.)
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.R;

/**
 * Gives code typed access to three views of the campaign-selection layout without findViewById.
 * Every static factory passes this layout's resource id to an inherited ViewDataBinding helper,
 * which builds a concrete subclass and fills these fields. inflate creates a new view tree, while
 * bind wraps a tree that already exists.
 */
public abstract class FragmentHopiSelectCampaignBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView campaignRecyclerView;

  @NonNull
  public final android.widget.TextView paracikText;

  @NonNull
  public final android.widget.Button selectCampaignButton;

  /**
   * The view fields are final and set only here, so one binding always refers to the same view
   * objects; _localFieldCount sizes the base class's table of observed fields.
   */
  protected FragmentHopiSelectCampaignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView campaignRecyclerView,
      android.widget.TextView paracikText,
      android.widget.Button selectCampaignButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.campaignRecyclerView = campaignRecyclerView;
    this.paracikText = paracikText;
    this.selectCampaignButton = selectCampaignButton;
  }

  @NonNull
  public static FragmentHopiSelectCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHopiSelectCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated root view;
    // with true the new tree is also added to root.
    return ViewDataBinding.<FragmentHopiSelectCampaignBinding>inflateInternal(inflater, R.layout.fragment_hopi_select_campaign, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHopiSelectCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHopiSelectCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout_ attributes on the XML root are not turned into layout
    // parameters until the view is added to a parent.
    return ViewDataBinding.<FragmentHopiSelectCampaignBinding>inflateInternal(inflater, R.layout.fragment_hopi_select_campaign, null, false, component);
  }

  public static FragmentHopiSelectCampaignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHopiSelectCampaignBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already attached to view when there is one, otherwise creates one for
    // this layout id; the cast narrows the inherited return type.
    return (FragmentHopiSelectCampaignBinding)bind(component, view, R.layout.fragment_hopi_select_campaign);
  }
}
