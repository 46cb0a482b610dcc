/*
 * Maps the group name "imaging" to ARouter$$Group$$imaging, the class whose loadInto puts the
 * "/imaging/tvEdit" route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$imageEditor implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("imaging", ARouter$$Group$$imaging.class);
  }
}
