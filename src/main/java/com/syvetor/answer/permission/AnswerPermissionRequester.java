/*
 * Drives runtime permission requests for AnswerCheckPermissionActivity over two permission arrays,
 * each tied to its own request code. A request method takes one of three paths. It calls the
 * activity's granted handler when the array is already held, and its rationale handler with a
 * PermissionRequest when the system says to explain. Otherwise it asks the system. The activity
 * forwards the system result to handleRequestResult, which routes by request code to the granted,
 * denied or never-ask-again handler. The PermissionRequest classes let the rationale step continue
 * or cancel later without keeping the activity alive.
 */
package com.syvetor.answer.permission;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AnswerPermissionRequester {
  private static final String[] STORAGE_PHONE_PERMISSIONS = {};

  /**
   * The two request codes must differ so handleRequestResult can tell which request a result
   * belongs to.
   */
  private static final int STORAGE_PHONE_REQUEST_CODE = 0;

  private static final String[] STORAGE_PERMISSIONS = {};

  private static final int STORAGE_REQUEST_CODE = 1;

  private AnswerPermissionRequester() {
  }

  static void requestStorageAndPhoneState(@NonNull AnswerCheckPermissionActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, STORAGE_PHONE_PERMISSIONS)) {
      target.checkStorageNeedPermission();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PHONE_PERMISSIONS)) {
      target.onStorageShowRationale(new StorageAndPhoneStatePermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, STORAGE_PHONE_PERMISSIONS, STORAGE_PHONE_REQUEST_CODE);
    }
  }

  static void requestStorageOnly(@NonNull AnswerCheckPermissionActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, STORAGE_PERMISSIONS)) {
      target.checkStorageNotPhoneStateNeedPermission();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
      target.onStorageNotPhoneStateShowRationale(new StorageOnlyPermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, STORAGE_REQUEST_CODE);
    }
  }

  /**
   * Example: STORAGE_REQUEST_CODE with a denied result, where the system no longer offers a
   * rationale, calls onStorageNotPhoneStateNeverAskAgain; if it still offers one,
   * onStorageNotPhoneStateDenied runs. Results with other codes are ignored.
   */
  static void handleRequestResult(@NonNull AnswerCheckPermissionActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case STORAGE_PHONE_REQUEST_CODE:
        // verifyPermissions is true when every result is granted, so a partial grant takes the
        // denial branch.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.checkStorageNeedPermission();
        } else {
          // A denial with no rationale still offered is how a permanent refusal is told apart from
          // a plain one.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PHONE_PERMISSIONS)) {
            target.onStorageNeverAskAgain();
          } else {
            target.onStorageDenied();
          }
        }
        break;
      case STORAGE_REQUEST_CODE:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.checkStorageNotPhoneStateNeedPermission();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
            target.onStorageNotPhoneStateNeverAskAgain();
          } else {
            target.onStorageNotPhoneStateDenied();
          }
        }
        break;
      default:
        break;
    }
  }

  private static final class StorageAndPhoneStatePermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending request does not keep a finished activity in memory; proceed and
     * cancel do nothing once it has been collected.
     */
    private final WeakReference<AnswerCheckPermissionActivity> weakTarget;

    private StorageAndPhoneStatePermissionRequest(@NonNull AnswerCheckPermissionActivity target) {
      this.weakTarget = new WeakReference<AnswerCheckPermissionActivity>(target);
    }

    @Override
    public void proceed() {
      AnswerCheckPermissionActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, STORAGE_PHONE_PERMISSIONS, STORAGE_PHONE_REQUEST_CODE);
    }

    @Override
    public void cancel() {
      AnswerCheckPermissionActivity target = weakTarget.get();
      if (target == null) return;
      target.onStorageDenied();
    }
  }

  private static final class StorageOnlyPermissionRequest implements PermissionRequest {
    private final WeakReference<AnswerCheckPermissionActivity> weakTarget;

    private StorageOnlyPermissionRequest(@NonNull AnswerCheckPermissionActivity target) {
      this.weakTarget = new WeakReference<AnswerCheckPermissionActivity>(target);
    }

    @Override
    public void proceed() {
      AnswerCheckPermissionActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, STORAGE_REQUEST_CODE);
    }

    @Override
    public void cancel() {
      AnswerCheckPermissionActivity target = weakTarget.get();
      if (target == null) return;
      target.onStorageNotPhoneStateDenied();
    }
  }
}
