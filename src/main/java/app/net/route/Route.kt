/*
 * Holds an address, proxy and socket address as one route value, with equality and hashing over
 * all three fields and a string form that shows only the socket address.
 */
package app.net.route

import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Address

class Route(val address: Address, val proxy: Proxy, val socketAddress: InetSocketAddress) {
    override fun equals(other: Any?): Boolean {
        return other is Route
                && other.address == this.address
                && other.proxy == this.proxy
                && other.socketAddress == this.socketAddress
    }

    override fun hashCode(): Int {
        // Folds the same three fields that equals compares, so equal routes always hash alike.
        var result = 17
        result = 31 * result + address.hashCode()
        result = 31 * result + proxy.hashCode()
        result = 31 * result + socketAddress.hashCode()
        return result
    }

    override fun toString(): String {
        return "Route{$socketAddress}"
    }
}
