/*
 * Holds three group id strings in a lazily created singleton and checks whether the current user's
 * group id appears in one of them. The main-business service sets the ids from its user-group
 * config. Each matches method reads its own field and passes it to matchesGroup.
 */
package com.syvetor.answer.util

import android.text.TextUtils
import com.syvetor.vipgift.StringDecoder
import unnamed.UserGroupInfo

class UserGroupTestManager private constructor() {

    private  var groupIdFirst: String? = null

    private var groupIdSecond: String? = null

    private var groupIdThird: String? = null

    fun getGroupIdFirst(): String? {
        return groupIdFirst
    }

    fun getGroupIdSecond(): String? {
        return groupIdSecond
    }

    fun getGroupIdThird(): String? {
        return groupIdThird
    }

    fun setGroupIdFirst(groupIdFirst: String?) {
        this.groupIdFirst = groupIdFirst
    }

    fun setGroupIdSecond(groupIdSecond: String?) {
        this.groupIdSecond = groupIdSecond
    }

    fun setGroupIdThird(groupIdThird: String?) {
        this.groupIdThird = groupIdThird
    }

    fun matchesFirstGroup(): Boolean {
        return matchesGroup(getGroupIdFirst())
    }

    fun matchesSecondGroup(): Boolean {
        return matchesGroup(getGroupIdSecond())
    }

    fun matchesThirdGroup(): Boolean {
        return matchesGroup(getGroupIdThird())
    }

    /**
     * Null and empty ids return false before the user's id is read. The user's id from
     * UserGroupInfo is compared as text, so each piece of the split must equal it character for
     * character.
     */
    fun matchesGroup(groupId: String?): Boolean {
        if (groupId == null) {
            return false
        }

        if (TextUtils.isEmpty(groupId)) {
            return false
        }

        val userGroupId = UserGroupInfo.getGroupId().toString()

        // groupId holds a delimited list of ids; the user matches if any of them equals the user's group id
        return try {
            // The regex is built on every call, and trailing empty pieces are dropped. If
            // splitting throws, for example because the pattern is invalid, the method returns
            // false.
            val targetGroupList: Array<String> = groupId.split(Regex(StringDecoder.decode(byteArrayOf(),
                byteArrayOf()))).dropLastWhile { it.isEmpty() }.toTypedArray()
            targetGroupList.any { it == userGroupId }
        } catch (e: Exception) {
            false
        }
    }

    companion object {

        /**
         * Kotlin's by lazy is synchronized by default, so concurrent first calls to getInstance
         * get the same instance.
         */
        private val userGroupTestManager by lazy { UserGroupTestManager() }

        fun getInstance(): UserGroupTestManager {
            return userGroupTestManager
        }
    }
}
