/*
 * Marker event with no data; create() is the only way to obtain one.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationverification;

final class CloseEvent {

    private CloseEvent() { }


    static CloseEvent create(){
        return new CloseEvent();
    }
}
