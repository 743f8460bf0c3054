package com.garrovio.baogtuan.androidapp.util.timer;

/**
 * 定时器回调
 *
 */
public interface ScheduledTagHandler {
	
	/** 回调 
	 * @param tag 对象
	 * @param ms 耗费毫秒数*/
	void post(Object tag, int ms);
	
	/** 结束 */
	void end(Object tag);

}
