/*
 * Mapper that recognizes nothing: every lookup returns null or 0 whatever it is given, so callers
 * get no binding, layout id or variable name from it.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The mapper of a module that has no data-binding layouts in this app. */
public class EmptyBinderMapper extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Android resource ids are never 0, so 0 cannot be mistaken for a real layout and marks the
    // tag as unknown.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
