/*
 * Groups the payload classes posted on EventBus, one nested class per kind of notification. Each
 * carries its values from the constructor and exposes them through getters; subscribers tell
 * events apart by class type. OrderStateEvent additionally turns its integer state into a
 * Constants.ResultState.
 */
package event;

import app.util.Constants;

import java.util.List;

public class EventMessages {

	/**
	 * 刷新圈子列表
	 */
	public static class RefreshCircleEvent {
		private boolean refreshList;

		public RefreshCircleEvent(boolean refreshList) {
			this.refreshList = refreshList;
		}

		public boolean isRefreshList() {
			return refreshList;
		}
	}

	/**
	 * 刷新主页
	 */
	public static class RefreshHomeEvent {
		private boolean refreshUser;
		private boolean refreshList;
		private boolean refreshXPlayPs;
		
		public boolean isRefreshUser() {
			return refreshUser;
		}

		public boolean isRefreshList() {
			return refreshList;
		}
		
		public boolean isRefreshXPlayPs() {
			return refreshXPlayPs;
		}

		/**
		 * This constructor leaves refreshXPlayPs false, and the one-argument constructor below
		 * leaves refreshUser and refreshList false, so a single event requests one group of
		 * refreshes or the other.
		 */
		public RefreshHomeEvent(boolean refreshUser, boolean refreshList) {
			this.refreshUser = refreshUser;
			this.refreshList = refreshList;
		}
		
		public RefreshHomeEvent(boolean refreshXPlayPs) {
			this.refreshXPlayPs = refreshXPlayPs;
		}
	}

	/**
	 * 显示主页红点
	 */
	public static class ShowHomeRedPointEvent {
		private boolean showHomePoint;

		public ShowHomeRedPointEvent(boolean showHomePoint) {
			this.showHomePoint = showHomePoint;
		}

		public boolean showHomeRedPoint() {
			return showHomePoint;
		}
	}
	
	/**
	 * 显示通知红点
	 */
	public static class ShowNotifyRedPointEvent {
		private boolean showNotifyPoint;

		public ShowNotifyRedPointEvent(boolean showNotifyPoint) {
			this.showNotifyPoint = showNotifyPoint;
		}

		public boolean showNotifyRedPoint() {
			return showNotifyPoint;
		}
	}

	/**
	 * order state [0 success, -1 fail, -2 cancel, -3 progress, other fail]
	 */
	public static class OrderStateEvent {
		private boolean success;
		/**
		 * The -1 default is always overwritten, because the only constructor assigns state.
		 */
		private int state = -1;

		public OrderStateEvent(boolean success, int state) {
			this.success = success;
			this.state = state;
		}

		public boolean isSuccess() {
			return success;
		}

		/**
		 * Both -1 and any unlisted code map to fail, e.g. state 5 gives fail; the success flag is
		 * stored separately and is not derived from state.
		 */
		public Constants.ResultState getState() {
			if (state == 0) {
				return Constants.ResultState.success;
			} else if (state == -1) {
				return Constants.ResultState.fail;
			} else if (state == -2) {
				return Constants.ResultState.cancel;
			} else if (state == -3) {
				return Constants.ResultState.progress;
			} else {
				return Constants.ResultState.fail;
			}
		}
	}
	
	/**
	 * 已选择的标签列表
	 */
	public static class LabelChoosedEvent {
		/**
		 * The list reference is kept as passed, so the subscriber sees the same list object the
		 * poster supplied.
		 */
		List<String> choosedLabels;
		
		public LabelChoosedEvent(List<String> choosedLabels) {
			this.choosedLabels = choosedLabels;
		}
		
		public List<String> getChoosedLabels() {
			return choosedLabels;
		}
	}
	
	/**
	 * MsgEvent,携带一条文本消息
	 */
	public static class MsgEvent {
		private String mMsg;

		public MsgEvent(String msg) {
			mMsg = msg;
		}

		public String getMsg() {
			return mMsg;
		}

	}
	/**
	 * 已勾选的复选框数量
	 * */
	public static class CheckBoxChoosedEvent {
		private int num;

		public CheckBoxChoosedEvent(int num) {
			this.num = num;
		}

		/**
		 * Returns the checked count given at construction.
		 */
		public int sendCheckBoxCheckedNum() {
			return num;
		}
	}
}
