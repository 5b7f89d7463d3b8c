package com.telrodor.net.async;

/**
 * 回调接口，处理服务器返回的数据。
 * @param <T>
 */
public interface DataCallback<T> {
    /**
     * 处理服务器返回的数据。
     * @param object 处理后的数据，类型根据服务类型不同而各有差异。
     * @param isSuccess 判断数据是否获取成功，true：成功。
     */
    public void processData(T object, boolean isSuccess);
}
