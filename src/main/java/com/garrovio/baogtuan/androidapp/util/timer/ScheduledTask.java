package com.garrovio.baogtuan.androidapp.util.timer;

/**
 * 定时器回调
 *
 */
public interface ScheduledTask {
	
	/** 回调 
	 * @param tag 对象标记
	 * */
	void run(int tag);
	
	/** 结束 */
	void end();

}
