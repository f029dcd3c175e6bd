/*
 * Stand-in for afinal's AjaxParams under its obfuscated name; see AjaxParams.
 */
package net.tsz.afinal.http;

public class b extends AjaxParams {
}
