/*
 * Static helpers that build an EventMessages payload and post it on the default EventBus, so any
 * subscriber registered on that bus for the matching event class receives it. Each method wraps
 * exactly one constructor.
 */
package event;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 通过 EventBus 发送事件
 * */
public class EventPoster {
	

	/**
	 * Requests a user and/or list refresh of the home screen; the event's refreshXPlayPs stays
	 * false.
	 */
	public static void postRefreshHome(boolean refreshUser, boolean refreshList) {
		EventBus.getDefault().post(
				new EventMessages.RefreshHomeEvent(refreshUser, refreshList));
	}

	/**
	 * The one-argument overload sets only refreshXPlayPs, leaving the user and list flags false.
	 */
	public static void postRefreshHome(boolean refreshXPlayPs) {
		EventBus.getDefault().post(
				new EventMessages.RefreshHomeEvent(refreshXPlayPs));
	}

	
	public static void postOrderState(boolean isSuccess,int state) {
		EventBus.getDefault().post(
				new EventMessages.OrderStateEvent(isSuccess, state));
	}

	public static void postRefreshCircle(boolean refreshCircle) {
		EventBus.getDefault().post(
				new EventMessages.RefreshCircleEvent(refreshCircle));
	}
	
	public static void postShowRedPoint(boolean showRedPoint) {
		EventBus.getDefault().post(
				new EventMessages.ShowHomeRedPointEvent(showRedPoint));
	}
	
	public static void postNotifyRedPoint(boolean showRedPoint) {
		EventBus.getDefault().post(
				new EventMessages.ShowNotifyRedPointEvent(showRedPoint));
	}
	
	public static void postLabelChoosedList(List<String> choose) {
		EventBus.getDefault().post(
				new EventMessages.LabelChoosedEvent(choose));
	}

	public static void postCheckBoxChoose(int num) {
		EventBus.getDefault().post(
				new EventMessages.CheckBoxChoosedEvent(num));
	}
}
