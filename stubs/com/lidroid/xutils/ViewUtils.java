// Stands in for xUtils 2 (com.lidroid.xutils.ViewUtils): fills the handler's own @ViewInject fields and binds its
// @OnClick methods to the views found under the given root, by reflection.
package com.lidroid.xutils;

import android.app.Activity;
import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ViewUtils {

	public static void inject(View view) {
		inject(view, view);
	}

	public static void inject(Activity activity) {
		inject(activity, activity.getWindow().getDecorView());
	}

	public static void inject(Object handler, View root) {
		try {
			for (Field field : handler.getClass().getDeclaredFields()) {
				ViewInject viewInject = field.getAnnotation(ViewInject.class);
				View view = viewInject == null ? null : root.findViewById(viewInject.value());
				if (view != null) {
					field.setAccessible(true);
					field.set(handler, view);
				}
			}
		} catch (IllegalAccessException e) {
			// Rethrows here, while xUtils logs a failed injection and carries on.
			throw new RuntimeException(e);
		}
		for (Method method : handler.getClass().getDeclaredMethods()) {
			OnClick onClick = method.getAnnotation(OnClick.class);
			if (onClick == null)
				continue;
			method.setAccessible(true);
			ClickListener listener = new ClickListener(handler, method);
			for (int id : onClick.value()) {
				View view = root.findViewById(id);
				if (view != null)
					view.setOnClickListener(listener);
			}
		}
	}

	private static final class ClickListener implements View.OnClickListener {
		private final Object handler;
		private final Method method;

		ClickListener(Object handler, Method method) {
			this.handler = handler;
			this.method = method;
		}

		@Override
		public void onClick(View v) {
			try {
				method.invoke(handler, v);
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
		}
	}
}
