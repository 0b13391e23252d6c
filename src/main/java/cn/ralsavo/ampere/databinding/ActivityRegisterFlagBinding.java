/*
 * Binds the activity_register_flag layout: a LinearLayoutCompat root holding a TextInputEditText,
 * a TextInputLayout and a RecyclerView. The inflate overloads inflate the layout and pass the root
 * to bind, which finds these three views by id and builds the binding, or throws naming the first
 * one it could not find.
 */
package cn.ralsavo.ampere.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.ralsavo.ampere.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityRegisterFlagBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete LinearLayoutCompat type; bind casts to this type, so the
   * layout root must be one.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextInputEditText edSearch;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final RecyclerView rvFlags;

  private ActivityRegisterFlagBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputEditText edSearch, @NonNull TextInputLayout inputLayout,
      @NonNull RecyclerView rvFlags) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.inputLayout = inputLayout;
    this.rvFlags = rvFlags;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterFlagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; when attachToParent is true, the root is added below, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_register_flag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterFlagBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Each step records its id before the lookup, so a break leaves id naming the view that was
    // absent; ed_search is checked first and rv_flags last.
    missingId: {
      id = R.id.ed_search;
      TextInputEditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.rv_flags;
      RecyclerView rvFlags = ViewBindings.findChildViewById(rootView, id);
      if (rvFlags == null) {
        break missingId;
      }

      // Reached only when all three views were found.
      return new ActivityRegisterFlagBinding((LinearLayoutCompat) rootView, edSearch, inputLayout,
          rvFlags);
    }
    // Converts the id into its resource name for the exception message, so the failure shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
