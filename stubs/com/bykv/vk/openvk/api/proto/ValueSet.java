// Stand-in for the Pangle ad SDK's ValueSet: the typed view of a message that the SDK and its
// plug-ins exchange, keyed by int.
package com.bykv.vk.openvk.api.proto;

public interface ValueSet {

    int intValue(int key);

    String stringValue(int key);
}
