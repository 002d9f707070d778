/*
 * Tracks a keyed cache entry's status, token and expiry time, in epoch milliseconds.
 */
package unnamed;

class CacheState {
    String key;
    int status;
    long expireTime;
    String token;

    CacheState(String key){
        this.key = key;
    }

    void setStatus(int status) {
        this.status = status;
    }

    void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    void setToken(String token) {
        this.token = token;
    }

    boolean isValid() {
        return expireTime > System.currentTimeMillis();
    }

    void invalidate(){
        // Zero is always earlier than the current time, so isValid returns false from now on.
        expireTime = 0;
    }
}
