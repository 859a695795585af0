// Stand-in for the Facebook Audience Network SDK, which no registry serves: no ad server is reached.
package com.facebook.ads;

public class AdError {
}
