/*
 * Binding for layout/fragment_my_messages: typed fields for the views with ids (imageContactUs, recyclerMessages, textContactUs).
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
 * Gives typed access to the RecyclerView, ImageView and TextView of fragment_my_messages. The
 * inflate overloads create the tree and the bind overloads wrap an existing one. All of them
 * delegate to inherited ViewDataBinding helpers with this layout's id, which build the concrete
 * subclass that supplies the three views. The overloads that take a component are deprecated; the
 * others pass the default component.
 */
public abstract class FragmentMyMessagesBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageContactUs;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerMessages;

  @NonNull
  public final android.widget.TextView textContactUs;

  /**
   * Parameters are in alphabetical order of the field names, the order a subclass must use when
   * passing views.
   */
  protected FragmentMyMessagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageContactUs,
      androidx.recyclerview.widget.RecyclerView recyclerMessages,
      android.widget.TextView textContactUs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageContactUs = imageContactUs;
    this.recyclerMessages = recyclerMessages;
    this.textContactUs = textContactUs;
  }

  @NonNull
  public static FragmentMyMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; then attachToRoot has no effect and no layout parameters come from a
    // parent.
    return ViewDataBinding.<FragmentMyMessagesBinding>inflateInternal(inflater, R.layout.fragment_my_messages, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with root null and attachToRoot false.
    return ViewDataBinding.<FragmentMyMessagesBinding>inflateInternal(inflater, R.layout.fragment_my_messages, null, false, component);
  }

  public static FragmentMyMessagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyMessagesBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the inherited result; bind returns a binding already on view rather than creating a
    // second one.
    return (FragmentMyMessagesBinding)bind(component, view, R.layout.fragment_my_messages);
  }
}
