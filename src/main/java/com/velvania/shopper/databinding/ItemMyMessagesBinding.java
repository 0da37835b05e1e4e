/*
 * Binding for layout/item_my_messages: typed fields for the views with ids (ticketDate, ticketStatus, ticketSubject).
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
 * Declares the three typed TextView fields for item_my_messages and sends every factory overload
 * to ViewDataBinding. ViewDataBinding inflates or binds the layout by its resource id and returns
 * the concrete subclass. Overloads that take no component pass DataBindingUtil's default
 * component, and the deprecated ones take it as an argument. Each field is assigned once in the
 * constructor and never changes.
 */
public abstract class ItemMyMessagesBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView ticketDate;

  @NonNull
  public final android.widget.TextView ticketStatus;

  @NonNull
  public final android.widget.TextView ticketSubject;

  /**
   * Only subclasses call this constructor, passing views they have already found. _localFieldCount
   * is the number of observable fields they track.
   */
  protected ItemMyMessagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView ticketDate,
      android.widget.TextView ticketStatus,
      android.widget.TextView ticketSubject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ticketDate = ticketDate;
    this.ticketStatus = ticketStatus;
    this.ticketSubject = ticketSubject;
  }

  @NonNull
  public static ItemMyMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which binding class is created. If it pointed at another
    // layout, the generic return type would hide the mismatch until the caller used the result.
    return ViewDataBinding.<ItemMyMessagesBinding>inflateInternal(inflater, R.layout.item_my_messages, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the row comes back detached and the caller
    // must add it to a container.
    return ViewDataBinding.<ItemMyMessagesBinding>inflateInternal(inflater, R.layout.item_my_messages, null, false, component);
  }

  public static ItemMyMessagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyMessagesBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this layout id on the given view, and the cast
    // narrows it to this type.
    return (ItemMyMessagesBinding)bind(component, view, R.layout.item_my_messages);
  }
}
