/*
 * Builds a text report of the current process's memory use, plus a static helper that clears input
 * method state for an activity. The constructor looks up, by reflection, a method that takes an
 * int array and fills pidArray with this process id; readProcessMemoryInfo invokes it on the
 * activity manager and describeMemory formats the resulting Debug.MemoryInfo together with Java
 * heap and native heap figures. Any reflection failure is swallowed and ends as a null result.
 */
package com.syvetor.basis.crashreport;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import com.syvetor.vipgift.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MemoryUtil {

	/**
	 * Stays null if any lookup in the constructor throws; describeMemory then returns null.
	 */
	private Method getMemoryInfoMethod = null;
	
	private ActivityManager activityManager = null;

	/**
	 * Holds only this process id, so index 0 of the returned array is this process.
	 */
	private int[] pidArray = null;
	
	public MemoryUtil(Context context) {
		try {
			activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
			pidArray = new int[] { android.os.Process.myPid() };
			Class activityManagerClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
			getMemoryInfoMethod = activityManagerClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int[].class);
		} catch (Exception e) {
		}
	}
	
	private Debug.MemoryInfo readProcessMemoryInfo() {
		if (getMemoryInfoMethod != null) {
			try {
				// An invoke failure or an empty result array is caught here and turns into null.
				Debug.MemoryInfo memoryInfoArray[] = (Debug.MemoryInfo[]) getMemoryInfoMethod.invoke(activityManager, pidArray);
				return memoryInfoArray[0];
			} catch (Exception e) {
			}
		}
		return null;
	}
	
	public static void clearInputMethodLeak(Activity activity) {
		if (activity == null) {
			return;
		}
		int i = 0;
		// The pre-increment test runs the body for i from 1 to 4, so at most four attempts;
		// getMethod and getDeclaredField throw when the member is missing, which lands in the
		// catch and tries again.
		while (++i != 5) {
			try {
				InputMethodManager imm=(InputMethodManager)activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
				if (imm != null) {
					Method hideSoftInputFromWindowMethod = InputMethodManager.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), IBinder.class);
					if (hideSoftInputFromWindowMethod != null) {
						hideSoftInputFromWindowMethod.invoke(imm, activity.getWindow().getDecorView().getWindowToken());
					}
					Field nextServedViewInput = InputMethodManager.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
					if (nextServedViewInput != null) {
						// The declared field need not be public, so access checks are lifted
						// before writing null into it.
						nextServedViewInput.setAccessible(true);
						nextServedViewInput.set(imm, null);
						return;
					}
				}
			} catch (Exception e) {
            }
		}
	}

	public String describeMemory() {
		String memoryInfo = null;
		Debug.MemoryInfo info = readProcessMemoryInfo();
		if (info != null) {
			memoryInfo = StringDecoder.decode(new byte[]{}, new byte[]{})
					+ info.dalvikPss
					+ StringDecoder.decode(new byte[]{}, new byte[]{})
					+ info.dalvikSharedDirty
					+ StringDecoder.decode(new byte[]{}, new byte[]{})
					+ info.dalvikPrivateDirty
					+ StringDecoder.decode(new byte[]{}, new byte[]{})
					+ info.nativePss
					+ StringDecoder.decode(new byte[]{}, new byte[]{})
					+ info.nativeSharedDirty
					+ StringDecoder.decode(new byte[]{}, new byte[]{})
					+ info.nativePrivateDirty
					+ StringDecoder.decode(new byte[]{}, new byte[]{})
					+ info.otherPss
					+ StringDecoder.decode(new byte[]{}, new byte[]{})
					+ info.otherSharedDirty
					+ StringDecoder.decode(new byte[]{}, new byte[]{})
					+ info.otherPrivateDirty
					+ StringDecoder.decode(new byte[]{}, new byte[]{});
			// Total and used Java heap are divided by 1024 twice as floats, so 8388608 bytes
			// prints 8.0, while free heap is divided once, so 524288 bytes prints 512.0.
			long totaldalvikHeap = Runtime.getRuntime().totalMemory();
			long freedalvikHeap = Runtime.getRuntime().freeMemory();
			memoryInfo = memoryInfo
					+ StringDecoder.decode(new byte[]{}, new byte[]{})
					+ totaldalvikHeap / 1024.0F / 1024.0F
					+ StringDecoder.decode(new byte[]{}, new byte[]{})
					+ StringDecoder.decode(new byte[]{}, new byte[]{})
					+ (totaldalvikHeap - freedalvikHeap) / 1024.0F / 1024.0F
					+ StringDecoder.decode(new byte[]{}, new byte[]{})
					+ StringDecoder.decode(new byte[]{}, new byte[]{})
					+ freedalvikHeap / 1024.0F
					+ StringDecoder.decode(new byte[]{}, new byte[]{});
			// Shifting right by 10 is integer division by 1024, truncating, so 3000 bytes becomes
			// 2.
			long totalNativeHeap = Debug.getNativeHeapSize() >> 10;
			long allocNativeHeap = Debug.getNativeHeapAllocatedSize() >> 10;
			long freeNativeHeap = Debug.getNativeHeapFreeSize() >> 10;
			memoryInfo = memoryInfo + StringDecoder.decode(new byte[]{}, new byte[]{})
					+ totalNativeHeap
					+ StringDecoder.decode(new byte[]{}, new byte[]{})
					+ allocNativeHeap
					+ StringDecoder.decode(new byte[]{}, new byte[]{})
					+ freeNativeHeap
					+ StringDecoder.decode(new byte[]{}, new byte[]{});
		}
		return memoryInfo;
	}
	
}
