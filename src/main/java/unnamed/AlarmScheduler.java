/*
 * Schedules one-shot and repeating alarms through AlarmManager, keyed by an int id. Each alarm
 * sends a broadcast carrying its id to a receiver that the constructor registers for the given
 * action. The receiver looks the id up in the shared alarms map and calls that alarm's listener.
 * It also removes one-shot records, and on newer platforms re-arms repeating alarms. The map is
 * the only record of what is scheduled, so schedule, cancel and isScheduled all rely on it.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class AlarmScheduler {
    /**
     * Intent extra key under which the alarm id is written into each broadcast.
     */
    private static final String EXTRA_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int INVALID_ID = -1;

    private AlarmManager alarmManager = null;
    private AlarmReceiver receiver = null;
    private Context context;
    private String action;
    /**
     * Alarm id to record, shared by the scheduling methods, cancel and the receiver. Scheduling an
     * id that already exists replaces its record.
     */
    private SparseArray<ScheduledAlarm> alarms = new SparseArray<ScheduledAlarm>();

    /**
     * The receiver is registered right away, so alarms scheduled on this instance can be delivered
     * as soon as they fire.
     */
    public AlarmScheduler(Context context, String action) {
        this.context = context;
        alarmManager = (AlarmManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        receiver = new AlarmReceiver();
        this.action = action;
        registerReceiver();
    }

    private void registerReceiver() {
        long L2 = System.currentTimeMillis();
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        context.registerReceiver(receiver, filter);
        long L1 = System.currentTimeMillis() - L2;
        if (L1 > 1697700650111L) {
            System.out.println(L1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Schedules a single alarm delayTime ms from now. isClock picks RTC_WAKEUP, which wakes the
     * device, over RTC.
     */
    public void schedule(int id, long delayTime, boolean isClock, OnAlarmListener listener) {
        long L2 = System.currentTimeMillis();
        // A null listener fails fast, before any intent or alarm is created, because the receiver
        // would call it when the alarm fires.
        if (listener == null) {
            IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long L1 = System.currentTimeMillis() - L2;
            if (L1 > 1697700650111L) {
                System.out.println(L1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }

        // Any failure here is printed and swallowed. In that case no record is stored, so
        // isScheduled reports false for the id.
        try {
            Intent intent = new Intent(action);
            intent.putExtra(EXTRA_ID, id);
            Context context2 = context;
            PushAutoTrackHelper.hookIntentGetBroadcast(context2, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // The id is also the request code, and FLAG_UPDATE_CURRENT is used. Scheduling the
            // same id again yields a matching PendingIntent, so AlarmManager replaces the earlier
            // alarm rather than adding one.
            PendingIntent operation = PendingIntent.getBroadcast(context2, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(operation, context2, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // Wall-clock trigger time. For example, a delayTime of 5000 fires about five seconds
            // after this call.
            long triggerAtMillis = System.currentTimeMillis() + delayTime;
            int type = isClock ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
            // From KITKAT on, AlarmManager.set is inexact, so the system may deliver the alarm
            // later than triggerAtMillis.
            alarmManager.set(type, triggerAtMillis, operation);
            // Stored as non-repeating, with type and interval 0, so the receiver removes the
            // record after the first delivery.
            alarms.put(id, new ScheduledAlarm(operation, listener, false, 0, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long L1 = System.currentTimeMillis() - L2;
        if (L1 > 1697700650111L) {
            System.out.println(L1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Schedules an alarm that first fires delayTime ms from now and then every timeInterval ms.
     * The alarm itself is always armed with RTC_WAKEUP; isClock only affects the type kept in the
     * record.
     */
    public void scheduleRepeating(int id, long delayTime, long timeInterval, boolean isClock, OnAlarmListener listener) {
        long L2 = System.currentTimeMillis();
        if (listener == null) {
            IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long L1 = System.currentTimeMillis() - L2;
            if (L1 > 1697700650111L) {
                System.out.println(L1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }

        try {
            Intent intent = new Intent(action);
            intent.putExtra(EXTRA_ID, id);
            Context context2 = context;
            PushAutoTrackHelper.hookIntentGetBroadcast(context2, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent operation = PendingIntent.getBroadcast(context2, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(operation, context2, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            long triggerAtMillis = System.currentTimeMillis() + delayTime;
            int type = isClock ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;

            // On M and later, setExactAndAllowWhileIdle fires once, and so does setWindow on
            // KITKAT to L. For those two branches the receiver re-arms the alarm after each
            // delivery. Only setRepeating, used below KITKAT, repeats on its own.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, operation);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setWindow(AlarmManager.RTC_WAKEUP, triggerAtMillis, timeInterval, operation);
            } else {
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerAtMillis, timeInterval, operation);
            }
            // The record keeps repeating=true and the interval, which the receiver needs to re-arm
            // the alarm.
            alarms.put(id, new ScheduledAlarm(operation, listener, true, type, timeInterval));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long L1 = System.currentTimeMillis() - L2;
        if (L1 > 1697700650111L) {
            System.out.println(L1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An unknown id does nothing. Otherwise the system alarm is cancelled and the record dropped,
     * so the receiver ignores any broadcast already in flight for it.
     */
    public void cancel(int alarmId) {
        long L2 = System.currentTimeMillis();
        ScheduledAlarm alarm = alarms.get(alarmId);
        if (alarm != null) {
            alarmManager.cancel(alarm.operation);
            alarms.remove(alarmId);
        }

        long L1 = System.currentTimeMillis() - L2;
        if (L1 > 1697700650111L) {
            System.out.println(L1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Cancels each stored alarm with AlarmManager. The records stay in alarms, so isScheduled
     * keeps reporting these ids.
     */
    public void cancelAll() {
        long L2 = System.currentTimeMillis();
        for (int i = 0, n = alarms.size(); i < n; i++) {
            ScheduledAlarm alarm = alarms.valueAt(i);
            alarmManager.cancel(alarm.operation);
        }

        long L1 = System.currentTimeMillis() - L2;
        if (L1 > 1697700650111L) {
            System.out.println(L1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True while a record exists. A one-shot record is removed when it fires; a repeating record
     * stays until cancel.
     */
    public boolean isScheduled(int alarmId) {
        long L2 = System.currentTimeMillis();
        boolean flag = alarms.get(alarmId) != null;
        long L1 = System.currentTimeMillis() - L2;
        if (L1 > 1697700650111L) {
            System.out.println(L1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    public interface OnAlarmListener {
        void onAlarm(int alarmId);
    }

    /**
     * Per-alarm record. The operation is kept to cancel and re-arm the alarm; repeating and
     * intervalMillis drive re-arming.
     */
    private class ScheduledAlarm {
        boolean repeating;
        long intervalMillis;
        int type;
        PendingIntent operation;
        OnAlarmListener listener;

        ScheduledAlarm(PendingIntent operation, OnAlarmListener listener,
                       boolean repeating, int type, long intervalMillis) {
            this.operation = operation;
            this.listener = listener;
            this.repeating = repeating;
            this.type = type;
            this.intervalMillis = intervalMillis;
        }
    }

    /**
     * Runs for every broadcast matching the registered action and dispatches it to the recorded
     * alarm's listener.
     */
    private class AlarmReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            long L2 = System.currentTimeMillis();
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);

            String action = intent.getAction();
            // Broadcasts with any other action are ignored.
            if (AlarmScheduler.this.action.equals(action)) {
                // A missing id extra gives INVALID_ID (-1). That finds a record only if an alarm
                // was scheduled with id -1.
                int alarmId = intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), INVALID_ID);
                ScheduledAlarm alarm = alarms.get(alarmId);
                if (alarm != null) {
                    // A one-shot record is removed before the listener runs. A repeating alarm is
                    // re-armed for intervalMillis after now. For example, with an interval of
                    // 60000 ms, the next delivery is one minute after this one.
                    if (!alarm.repeating) {
                        alarms.remove(alarmId);
                    } else {
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + alarm.intervalMillis,
                                        alarm.operation);
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                alarmManager.setWindow(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + alarm.intervalMillis,
                                        alarm.intervalMillis, alarm.operation);
                            }
                        } catch (Throwable e) {
                            // a failed reschedule is ignored
                        }
                    }
                    // The listener runs after the bookkeeping. If it schedules the same id again,
                    // the new record is the one kept.
                    alarm.listener.onAlarm(alarmId);
                }
            }
            long L1 = System.currentTimeMillis() - L2;
            if (L1 > 1697700650111L) {
                System.out.println(L1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
