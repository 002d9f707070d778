/*
 * Package-private callback that receives one int through onChange and defines constants X, Y and Z
 * as 1, 2 and 3.
 */
package unnamed;

interface IndexedCallback {

    int X = 1;
    int Y = 2;
    int Z = 3;

    void onChange(int value);

}
