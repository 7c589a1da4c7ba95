// Stand-in for the Mintegral SDK's settings of one app id (com.mbridge.msdk.c.g); the app reads
// none of them.
package com.mbridge.msdk.c;

public class g {
}
