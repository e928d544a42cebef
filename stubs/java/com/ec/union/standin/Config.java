package com.ec.union.standin;

/**
 * Stand-in ad network adapter "standin" (the real ad networks cannot be had here). That this class
 * loads is what makes the adapter available.
 */
public class Config {
}
