/*
 * Abstract response envelope holding a numeric status code, an error message and a times value,
 * while leaving the payload accessors abstract so each subclass chooses how the data is stored and
 * typed.
 */
package app.checklink;

public abstract class ApiResponse<T> {
    private int code;
    private T data;
    private String msg;
    /**
     * Boxed Long, so it stays null until setTimes is called.
     */
    private Long times;

    public int getCode() {
        return code;
    }

    /**
     * 获取成功传递的数据
     */
    public abstract T getData();

    /**
     * 返回错误信息
     */
    public String getMsg() {
        return msg;
    }
    public Long getTimes(){ return times;}

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * 设置传递的数据
     */
    public abstract void setData(T data);


    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTimes(Long times) {
        this.times = times;
    }

}
