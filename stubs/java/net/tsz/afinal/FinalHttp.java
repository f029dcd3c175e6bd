/*
 * Stand-in for afinal's FinalHttp, the readable name of the client that the obfuscated code
 * also calls as net.tsz.afinal.d; all the work is in d.
 */
package net.tsz.afinal;

public class FinalHttp extends d {
}
