package com.garrovio.baogtuan.androidapp.util.timer;

/**
 * 定时器回调
 *
 */
public interface ScheduledHandler {
	
	/** 回调 
	 * @param tag 对象标记
	 * */
	void post(int tag);
	
	/** 结束 */
	void end();

}
