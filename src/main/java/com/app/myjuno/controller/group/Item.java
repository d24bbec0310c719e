package com.app.myjuno.controller.group;

/**
 * An entry of ChatXMPPActivity's item list.
 */
public class Item {
}
