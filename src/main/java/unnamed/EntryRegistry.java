/*
 * Keeps one static map from string tokens to EntryState objects, fills it through register and
 * forwards lifecycle calls to a stored state by key. register splits the token on a delimiter,
 * reads an expiry from the first piece that starts with a given prefix, and stores a fresh
 * EntryState under the whole token. Each other method looks the key up and, only when a state is
 * present, calls one EntryState method on it, so unknown keys are silently ignored. Each method
 * times itself with the wall clock and prints the elapsed milliseconds when they exceed a fixed
 * threshold.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Holds only static state and static methods, so callers never need an instance and all of them
 * share the same map.
 */
public class EntryRegistry {

    /**
     * Keyed by the full token given to register, not by any piece of it; registering the same
     * token again replaces the earlier state, and no shown method ever removes an entry.
     */
    private static Map<String, EntryState> entries = new HashMap<String, EntryState>();

    /**
     * A null token makes the StringTokenizer constructor throw before anything is stored, so
     * register cannot put a null key into the map.
     */
    public static void register(String token) {
        long start = System.currentTimeMillis();
        EntryState state = new EntryState();
        // The false flag keeps delimiters out of the returned pieces, so consecutive delimiters
        // produce no empty pieces to inspect.
        StringTokenizer st = new StringTokenizer(token, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        long expiry = 0;
        // Only the first prefixed piece counts; if it is not a number the expiry stays 0
        while (st.hasMoreTokens()) {
            String piece = st.nextToken();
            // Pieces without the prefix are skipped and the loop goes on, so the expiry may come
            // from any position in the token.
            if (null != piece && piece.startsWith(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    // String.replace strips every occurrence of the prefix, not only the leading
                    // one, before parsing; Long.parseLong accepts a sign, so a stripped piece of
                    // "-5" stores an expiry of -5, while "5x" throws and leaves 0.
                    expiry = Long.parseLong(piece.replace(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                    break;
                } catch (Exception e) {
                    break;
                }
            }
        }
        // The expiry is set before the put, so a state is never visible in the map without it.
        state.setExpiry(expiry);
        // HashMap.put overwrites silently, so a second register of the same token drops the first
        // state and any changes made to it.
        entries.put(token, state);
        long stop = System.currentTimeMillis();
        // The difference of two currentTimeMillis readings is printed only when it is above this
        // constant; otherwise the timing is discarded.
        if ((stop - start) > 1697700650664L) {
            System.out.println((stop - start) + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null both for a token that was never registered and for a null requestId, since
     * register can never store a null key.
     */
    public static EntryState lookup(String requestId) {
        long startLookup = System.currentTimeMillis();
        // Returns the stored object itself, so changes the caller makes to it are seen by every
        // later call for the same key.
        EntryState ret = entries.get(requestId);
        long stopLookup = System.currentTimeMillis();
        if ((stopLookup - startLookup) > 1697700650664L) {
            System.out.println((stopLookup - startLookup) + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * The key must equal the whole registered token; a missing key skips the call and the caller
     * gets no signal of it.
     */
    public static void refreshEntry(String iOffset) {
        long start = System.currentTimeMillis();
        EntryState requests = entries.get(iOffset);
        if (null != requests) {
            requests.refresh();
        }
        long stop = System.currentTimeMillis();
        if ((stop - start) > 1697700650664L) {
            System.out.println((stop - start) + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like the other forwarding methods, this changes only the EntryState; the map entry and its
     * key stay as they were.
     */
    public static void resetEntry(String iOffset) {
        long start = System.currentTimeMillis();
        EntryState requests = entries.get(iOffset);
        if (null != requests) {
            requests.reset();
        }
        long stop = System.currentTimeMillis();
        if ((stop - start) > 1697700650664L) {
            System.out.println((stop - start) + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void flushEntry(String iOffset) {
        long start = System.currentTimeMillis();
        EntryState requests = entries.get(iOffset);
        if (null != requests) {
            requests.flush();
        }
        long stop = System.currentTimeMillis();
        if ((stop - start) > 1697700650664L) {
            System.out.println((stop - start) + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Closing does not remove the entry, so lookup still returns the closed state afterwards.
     */
    public static void closeEntry(String iOffset) {
        long start = System.currentTimeMillis();
        EntryState requests = entries.get(iOffset);
        if (null != requests) {
            requests.close();
        }
        long stop = System.currentTimeMillis();
        if ((stop - start) > 1697700650664L) {
            System.out.println((stop - start) + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void startEntry(String iOffset) {
        long start = System.currentTimeMillis();
        EntryState requests = entries.get(iOffset);
        if (null != requests) {
            // This is EntryState's start method; the local long named start only holds the timer
            // reading, and the two names do not clash.
            requests.start();
        }
        long stop = System.currentTimeMillis();
        if ((stop - start) > 1697700650664L) {
            System.out.println((stop - start) + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void stopEntry(String iOffset) {
        long start = System.currentTimeMillis();
        EntryState requests = entries.get(iOffset);
        if (null != requests) {
            // Calls EntryState's stop method; the local long stop is assigned only after this call
            // returns.
            requests.stop();
        }
        long stop = System.currentTimeMillis();
        if ((stop - start) > 1697700650664L) {
            System.out.println((stop - start) + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void pauseEntry(String iOffset) {
        long start = System.currentTimeMillis();
        EntryState requests = entries.get(iOffset);
        if (null != requests) {
            requests.pause();
        }
        long stop = System.currentTimeMillis();
        if ((stop - start) > 1697700650664L) {
            System.out.println((stop - start) + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void resumeEntry(String iOffset) {
        long start = System.currentTimeMillis();
        EntryState requests = entries.get(iOffset);
        if (null != requests) {
            requests.resume();
        }
        long stop = System.currentTimeMillis();
        if ((stop - start) > 1697700650664L) {
            System.out.println((stop - start) + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clearing acts on the state object only; the token stays registered in the map.
     */
    public static void clearEntry(String iOffset) {
        long start = System.currentTimeMillis();
        EntryState requests = entries.get(iOffset);
        if (null != requests) {
            requests.clear();
        }
        long stop = System.currentTimeMillis();
        if ((stop - start) > 1697700650664L) {
            System.out.println((stop - start) + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void updateEntry(String iOffset) {
        long start = System.currentTimeMillis();
        EntryState requests = entries.get(iOffset);
        if (null != requests) {
            requests.update();
        }
        long stop = System.currentTimeMillis();
        if ((stop - start) > 1697700650664L) {
            System.out.println((stop - start) + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void touchEntry(String iOffset) {
        long start = System.currentTimeMillis();
        EntryState requests = entries.get(iOffset);
        if (null != requests) {
            requests.touch();
        }
        long stop = System.currentTimeMillis();
        if ((stop - start) > 1697700650664L) {
            System.out.println((stop - start) + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void expireEntry(String iOffset) {
        long start = System.currentTimeMillis();
        EntryState requests = entries.get(iOffset);
        if (null != requests) {
            // Expiring the state does not drop it from the map; whether later calls see it as
            // expired depends on EntryState alone.
            requests.expire();
        }
        long stop = System.currentTimeMillis();
        if ((stop - start) > 1697700650664L) {
            System.out.println((stop - start) + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void releaseEntry(String iOffset) {
        long start = System.currentTimeMillis();
        EntryState requests = entries.get(iOffset);
        if (null != requests) {
            // The entry stays in the map after release, so the same token can still reach the
            // released state through any other method.
            requests.release();
        }
        long stop = System.currentTimeMillis();
        if ((stop - start) > 1697700650664L) {
            System.out.println((stop - start) + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void enableEntry(String iOffset) {
        long start = System.currentTimeMillis();
        EntryState requests = entries.get(iOffset);
        if (null != requests) {
            requests.enable();
        }
        long stop = System.currentTimeMillis();
        if ((stop - start) > 1697700650664L) {
            System.out.println((stop - start) + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same pattern as enableEntry: the lookup and the null check come before the call, so
     * disabling an unknown token does nothing.
     */
    public static void disableEntry(String iOffset) {
        long start = System.currentTimeMillis();
        EntryState requests = entries.get(iOffset);
        if (null != requests) {
            requests.disable();
        }
        long stop = System.currentTimeMillis();
        if ((stop - start) > 1697700650664L) {
            System.out.println((stop - start) + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void activateEntry(String iOffset) {
        long start = System.currentTimeMillis();
        EntryState requests = entries.get(iOffset);
        if (null != requests) {
            requests.activate();
        }
        long stop = System.currentTimeMillis();
        if ((stop - start) > 1697700650664L) {
            System.out.println((stop - start) + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The last of the forwarding methods; each one times only its own lookup and call, so any
     * printed figure covers just that step.
     */
    public static void deactivateEntry(String iOffset) {
        long start = System.currentTimeMillis();
        EntryState requests = entries.get(iOffset);
        if (null != requests) {
            requests.deactivate();
        }
        long stop = System.currentTimeMillis();
        if ((stop - start) > 1697700650664L) {
            System.out.println((stop - start) + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
