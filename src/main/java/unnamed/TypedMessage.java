/*
 * Event type built on BaseEvent that carries an int type code and, optionally, an Object payload;
 * the constants name the type codes 0, 1 and 2.
 */
package unnamed;

public class TypedMessage extends com.telmeno.core.base.common.BaseEvent<Object> {
    public static final int TYPE_ZERO = 0;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;

    public TypedMessage(int type){
        super(type);
    }

    public TypedMessage(int type, Object object){
        super(type, object);
    }
}
