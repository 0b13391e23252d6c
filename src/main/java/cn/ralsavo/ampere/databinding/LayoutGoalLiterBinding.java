/*
 * Wraps the layout_goal_liter layout, holding its LinearLayoutCompat root plus edGoal, tvMinus and
 * tvPlus. The inflate overloads produce the root and defer to bind. bind resolves the three
 * children in order and throws with the resource name of the first one missing, so callers get
 * either a fully populated holder or an exception.
 */
package cn.ralsavo.ampere.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.ralsavo.ampere.R;

public final class LayoutGoalLiterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText edGoal;

  @NonNull
  public final AppCompatTextView tvMinus;

  @NonNull
  public final TextView tvPlus;

  private LayoutGoalLiterBinding(@NonNull LinearLayoutCompat rootView, @NonNull EditText edGoal,
      @NonNull AppCompatTextView tvMinus, @NonNull TextView tvPlus) {
    this.rootView = rootView;
    this.edGoal = edGoal;
    this.tvMinus = tvMinus;
    this.tvPlus = tvPlus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoalLiterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoalLiterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params here; attachment, if asked for, happens next.
    View root = inflater.inflate(R.layout.layout_goal_liter, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoalLiterBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id holding the missing view's ID.
    int id;
    missingId: {
      id = R.id.ed_goal;
      EditText edGoal = ViewBindings.findChildViewById(rootView, id);
      if (edGoal == null) {
        break missingId;
      }

      id = R.id.tv_minus;
      // tvMinus is typed AppCompatTextView while tvPlus is a plain TextView, so the view with ID
      // tv_minus must be an AppCompatTextView or this assignment throws ClassCastException.
      AppCompatTextView tvMinus = ViewBindings.findChildViewById(rootView, id);
      if (tvMinus == null) {
        break missingId;
      }

      id = R.id.tv_plus;
      TextView tvPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlus == null) {
        break missingId;
      }

      // The holder stores the found views themselves, so changes made through its fields act on
      // the inflated tree.
      return new LayoutGoalLiterBinding((LinearLayoutCompat) rootView, edGoal, tvMinus, tvPlus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
