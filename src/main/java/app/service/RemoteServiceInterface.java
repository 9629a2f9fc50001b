/*
 * Marker interface extending IInterface, with no members of its own.
 */
package app.service;

import android.os.IInterface;

public interface RemoteServiceInterface extends IInterface {
}
