/*
 * Puts a single activity route into the caller's map: key "/imaging/tvEdit" for IMGEditActivity in
 * group "imaging", with no parameter map, and a stored path that is the key lower-cased.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import me.minetsh.imaging.IMGEditActivity;

public class ARouter$$Group$$imaging implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/imaging/tvEdit", RouteMeta.build(RouteType.ACTIVITY, IMGEditActivity.class, "/imaging/tvedit", "imaging", null, -1, -2147483648));
  }
}
