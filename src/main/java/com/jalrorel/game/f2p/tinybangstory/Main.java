/*
 * Declares an empty subclass of Andr6Activity that inherits all its behaviour unchanged.
 */
package com.jalrorel.game.f2p.tinybangstory;

public class Main extends Andr6Activity {
}
