/*
 * Builds a View and hands it to a new Controller on the Swing event thread.
 */
package controller;

import javax.swing.SwingUtilities;

import view.View;

public class Main {

	public static void main(String[] args) {
		SwingUtilities.invokeLater(() -> new Controller(new View()));
	}
}
