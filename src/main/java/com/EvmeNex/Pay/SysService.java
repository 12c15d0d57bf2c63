/*
 * Runs as a sticky foreground service. Once a minute, on the system time tick, it looks up a
 * message stored under the current "HH:mm" and shows it as a notification. onCreate enters the
 * foreground and registers the receivers, and onDestroy unregisters them. Each tick passes through
 * onTimeTick, checkPushLogic and canPush, then goes through the handler to push.
 */
package com.EvmeNex.Pay;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.format.Time;

import com.EvmeNex.Log.PushRelaxUtils;

/**
 * Foreground service that shows the pushes stored for each minute of the day.
 */
public class SysService extends Service{
	
	private static final String TAG = "SysService";
	
	/**
	 * Stays true only between register and unregister. unregisterReceiver throws for a receiver
	 * that isn't registered, so this flag guards against a second unregister.
	 */
	private boolean registerReceiver = false;
	
	private BroadcastReceiver receive_Screen = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Only screen-on and screen-off are in this receiver's filter, so any other action
			// reaching here is screen-off.
			if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
				onScreenWakeup();
			}
			else {
				onScreenSleep();
			}
		}
	};
	private BroadcastReceiver receive_Time_tick = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			onTimeTick();
		}
	};

	private void setForeground() {
		// FLAG_NO_CLEAR stops the user from swiping this ongoing notification away. Its id 42
		// differs from push's id 1, so pushes don't replace it.
		Notification note = new Notification(0, null, System.currentTimeMillis());
		note.flags |= Notification.FLAG_NO_CLEAR;
		startForeground(42, note);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		unregister();
		stopForeground(true);
	}
	
	private Intent getIntent() {
		Intent intent = new Intent(this, SplashActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return intent;
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		isopen = true;
		// START_STICKY asks the system to recreate the service after it is killed, which runs
		// onCreate again and re-registers the receivers.
		return START_STICKY;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		setForeground();
		register();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	private void unregister() {
		if (registerReceiver) {
			unregisterReceiver(receive_Screen);
			unregisterReceiver(receive_Time_tick);
			
			registerReceiver = false;
		}
	}
	
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case PUSH_MESSAGE:
				push((String)msg.obj);
				break;
			default:
				break;
			}
		}
	};
	
	private void MessagePush(String message){
		Message msg = new Message();
		msg.what= PUSH_MESSAGE;
		msg.obj  = message;
		handler.sendMessage(msg);
	}
	
	private static final int PUSH_MESSAGE = 0;
	private void push(String message) {
		// Type 0 makes a tap open SplashActivity, and the empty url goes unused. The fixed id 1
		// means each new push replaces the previous one.
		notifi(0, 1, getApplicationInfo().loadLabel(getPackageManager()).toString(), message, "");
	}
	protected void onScreenWakeup() {}
	protected void onScreenSleep() {}
	protected void onTimeTick() {
		Time time = new Time();
		time.setToNow();
		// At 9:05 this gives the key "09:05", so there is one lookup per minute of the day.
		checkPushLogic(time.format("%H:%M"), time.toMillis(false));
	}
	/**
	 * Pushes the message stored under the time of day tAlarm ("HH:mm"), if any.
	 */
	private void checkPushLogic(String tAlarm, long timeMillis) {
		// The null default means a minute with no stored entry yields no push.
		String message = PushRelaxUtils.getInstance(this).getStringValueFromSp(tAlarm, null);
		if (canPush() && message != null) {
			MessagePush(message);
		}
	}
	private void register() {
		IntentFilter screen = new IntentFilter(Intent.ACTION_SCREEN_ON);
		screen.addAction(Intent.ACTION_SCREEN_OFF);
		registerReceiver(receive_Screen, screen);
		// ACTION_TIME_TICK arrives once a minute and only reaches receivers registered at runtime
		// like this one.
		registerReceiver(receive_Time_tick, new IntentFilter(Intent.ACTION_TIME_TICK));
		registerReceiver = true;
	}
	
	protected void notifi(int type,int id,String title,String content,String url) {
		notify(id, builder(type, title, content, url));
	}
	
	protected void notifi2(int type,int id,String title,String content,String url) {
		notify(id, builder(type, title, content, url)
				.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE));
	}

	/**
	 * Type 1 opens url when tapped; any other type opens the game.
	 */
	private Notification.Builder builder(int type, String title, String content, String url) {
		Intent intent = type == 1 ? new Intent(Intent.ACTION_VIEW, Uri.parse(url)) : getIntent();
		PendingIntent pi = PendingIntent.getActivity(this, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		return new Notification.Builder(this, TAG).setSmallIcon(android.R.drawable.sym_def_app_icon)
				.setContentTitle(title).setContentText(content).setContentIntent(pi).setAutoCancel(true);
	}

	private void notify(int id, Notification.Builder builder) {
		NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// Creating a channel with an existing id doesn't duplicate it, so repeating this before
		// each post keeps the TAG channel that builder targets.
		nm.createNotificationChannel(new NotificationChannel(TAG, TAG, NotificationManager.IMPORTANCE_DEFAULT));
		nm.notify(id, builder.build());
	}
	
	/**
	 * Set to true by each start command; nothing in this class resets it.
	 */
	public  static boolean isopen=false;
	
	/**
	 * 功能说明： 判断当前时间点是否不在 0点到6点之间
	 * @return boolean 当前小时大于6时返回 true，否则返回 false
	 */
	private boolean canPush(){
		Time time = new Time();
		time.setToNow();
		
		// Since hour runs 0–23, at 06:59 (hour 6) this returns false, and from 07:00 (hour 7) it
		// returns true.
		if (time.hour < 0||time.hour > 6) return true;
		return false;		
	}
}
