/*
 * Collects what one request needs: a path joined to a base URL, a JSON object of named values,
 * headers, a cache flag, a tag and the HTTP method, which defaults to POST. Each constructor
 * creates the JSON object and then adds an authorization header from MainActivity.token when it is
 * non-empty. The token must therefore be set before the bean is built. getParams turns the stored
 * values into string parameters, and getCacheKey hashes the path plus the JSON text.
 */
package com.zp.data.client;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.zp.data.MainActivity;
import com.zp.data.utils.Base64Utils;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.L;
import com.zp.data.utils.MyConfig;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class ClientBean implements Serializable {

    private boolean isCache =false;

    private long tag=0;
    private HttpHeaders headers=new HttpHeaders();

    private String path ="";

    private Context mContext;

    private JSONObjectSer date;

    private boolean userUpJson=false;

    private HttpType httpType= HttpType.POST;

    public ClientBean() {
        date = new JSONObjectSer();
        init();
    }

    public ClientBean(String path) {
        this.path = path;
        date = new JSONObjectSer();
        init();
    }

    /**
     * Joins the two parts with a slash, so ClientBean("a", "b") gives the path a/b.
     */
    public ClientBean(String path, String pathPappend) {
        this.path = path+"/"+pathPappend;
        date = new JSONObjectSer();
        init();
    }

    private void init(){
        if (!TextUtils.isEmpty(MainActivity.token)){
            headers.put("authorization",MainActivity.token);
        }
    }

    public void putHeader(String key,String value){
       headers.put(key,value);
    }

    /**
     * Skips null and empty strings, so an omitted optional value is absent from both the JSON body
     * and the parameters. putEmpty below keeps empty strings and skips only null.
     */
    public void put(String name,Object value){
        if (value==null)return;
        if (value instanceof String){
            if (TextUtils.isEmpty((String)value))return;
        }
        GsonUtils.put(date,name,value);
    }

    public void putEmpty(String name,Object value){
        if (value==null)return;
        GsonUtils.put(date,name,value);
    }

    public HttpParams getParams(){

        // The query-style text is built only for the log, and only printed when L.SHOW_LOG is set.
        // It ends with a trailing ampersand, as in base/path?a=1&b=2&.
        StringBuffer sb=new StringBuffer(getUrl(MyConfig.URL)+ "?");

        HttpParams params=new HttpParams();
        try {
            Iterator<String> iterator = date.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // getString turns any stored value into text, so numbers and booleans become
                // strings. An exception stops the loop and returns the parameters added so far.
                String value = date.getString(key);
                params.put(key,value);
                sb.append(key).append("=").append(value).append("&");
            }
            if (L.SHOW_LOG)
                L.e(sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Returns null, not an empty map, if reading a value fails. An object with no keys gives an
     * empty map.
     */
    public static Map<String, String> getMapForJson(JSONObject jsonObject) {
        Map<String, String> jsonMap = null;
        try {
            Iterator<String> iterator = jsonObject.keys();
            String key = null;
            String value = null;
            jsonMap = new HashMap<String, String>();
            while (iterator.hasNext()) {
                key = iterator.next();
                value = jsonObject.getString(key);
                jsonMap.put(key, value);
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return jsonMap;
    }

    public boolean isCache() {
        try{
            // When the body has a page value, caching depends only on whether it equals
            // MyConfig.START_SIZE, so the setCache flag is ignored. If page cannot be read as an
            // int, the exception is printed and the flag is used.
            if (date.has("page")){
                if (date.getInt("page")==MyConfig.START_SIZE){
                    return true;
                }else {
                    return false;
                }
            }
        }catch (Exception e){e.printStackTrace();}
        return isCache;
    }

    public void setCache(boolean cache) {
        isCache = cache;
    }

    public long getTag() {
        return tag;
    }

    public void setTag(long tag) {
        this.tag = tag;
    }

    public HttpType getHttpType() {
        return httpType;
    }

    public void setHttpType(HttpType httpType) {
        this.httpType = httpType;
    }

    public String getCacheKey() {
        // Any change in path or values gives a different key. The same values added in a different
        // order may produce different JSON text and so a different key.
        return Base64Utils.MD5(path+date.toString());
    }

    public String getUrl(String baseURl){
        return baseURl+path;
    }

    public JSONObject getDate() {
        L.e("URL-->"+getUrl(MyConfig.URL));
        L.e("Params-->"+date.toString());
        return date;
    }

    public HttpHeaders getHeaders(){
        return headers;
    }

    public enum HttpType implements Serializable {
        GET,
        POST,
        PUT,
        DELETE
    }

    /**
     * An inner, non-static class, so each instance keeps a reference to its ClientBean.
     */
    public class JSONObjectSer extends JSONObject implements Serializable {

    }

    public boolean isUserUpJson() {
        return userUpJson;
    }

    public void setUserUpJson(boolean userUpJson) {
        this.userUpJson = userUpJson;
    }
}
