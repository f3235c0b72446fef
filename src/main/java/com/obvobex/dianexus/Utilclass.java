/*
 * Holds the base address of the backend service; it ends in "?" so query parameters can be
 * appended directly.
 */
package com.obvobex.dianexus;

public  class Utilclass {

    public static final String URL_ENTER = "https://secure.backend-host.example/Dianexus/cpanel/appService.php?";
}
