package app.http2;

/**
 * 提供 Call 代理对象
 */
public interface CallFactory {

    /**
     * 创建一个新请求 Call 对象
     */
    CallDelegate newCall();
}
