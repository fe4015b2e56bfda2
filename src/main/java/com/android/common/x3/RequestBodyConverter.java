/*
 * Turns a request object into a JSON request body. Its declared fields are copied by reflection
 * into a map, two class-level entries are removed and common client fields are added. Gson then
 * serializes the map into an application/json body with the UTF-8 charset.
 */
package com.android.common.x3;

import android.os.Build;

import com.android.common.b3.DeviceUtils;
import com.android.common.util.ChannelInfo;
import com.android.common.util.VersionUtils;
import com.android.common.app.AppContext;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.money.sdk.UmengUtils;

import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Converter;

public final class RequestBodyConverter<T> implements Converter<T, RequestBody> {
  public static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

  public final Gson gson;

  static {
    Charset.forName("UTF-8");
  }

  public RequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
  }

  //未实现对父类中的变量名、值的获取
  public static Map<String,Object> toFieldMap(Object pojoBean) {
    if(pojoBean==null){
        return null;
    }
    Map<String,Object> hashMap=new HashMap<String,Object>();

    // getDeclaredFields includes private and static fields of the runtime class; setAccessible
    // lets the private ones be read.
    Field[] fields = pojoBean.getClass().getDeclaredFields();
    for(Field field : fields){
      field.setAccessible(true);
      try {
        hashMap.put(field.getName(),field.get(pojoBean));
      } catch (IllegalAccessException e) {
        // A field that cannot be read is skipped, and the remaining fields are still copied.
        e.printStackTrace();
      }
    }

    return hashMap;
  }

  public final String toJson(T param){
    Map<String,Object> paramsMap=toFieldMap(param);
    // Static members such as serialVersionUID show up as fields, so they are dropped before
    // serialization.
    if(paramsMap.containsKey("$change")){
      paramsMap.remove("$change");
    }
    if(paramsMap.containsKey("serialVersionUID")){
      paramsMap.remove("serialVersionUID");
    }

    long currentTime=System.currentTimeMillis();

    // These puts come after the bean's fields, so they overwrite same-named ones; a bean field
    // called time, for instance, is replaced by the current milliseconds.
    paramsMap.put("vcode", VersionUtils.getVersionCode());
    paramsMap.put("sys", Build.VERSION.SDK_INT);
    paramsMap.put("channel", ChannelInfo.getChannel());
    paramsMap.put("time",currentTime);

    paramsMap.put("deviceCode", DeviceUtils.getDeviceCode(AppContext.getContext(), UmengUtils.getDeviceId()));
    paramsMap.put("sign","test");

    return gson.toJson(paramsMap);
  }


  @Override public RequestBody convert(T value) {
    return RequestBody.create(MEDIA_TYPE, toJson(value));
  }
}
