/*
 * Provides a common base applet whose subclass builds its interface in felépít, and which can run
 * either inside an applet container through init or standalone through init(String[]). The
 * standalone path wraps the applet in a frame, builds and starts it, then sizes the window from
 * its packed size. The constructor prepares one action per installed look and feel. Triggering one
 * switches the global look and feel and refreshes every open window. nyomkövetés attaches a
 * listener that prints every property change of a component to standard output.
 */
package elte.java2_utikalauz5.swing;

import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JApplet;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * A {@code SwingTeszt} osztály a Swing tesztprogramok közös őse: appletként és
 * önálló programként is elindítható, stílusváltó műveleteket és nyomkövetést ad.
 *
 */
public abstract class SwingTeszt extends JApplet implements ActionListener
{
    private static final long serialVersionUID = 1L;

    // a telepített megjelenítési stílusokra váltó műveletek
    protected final List<Action> stílusváltások = new ArrayList<Action>();

    /**
     * Létrehozza a tesztprogramot, és minden telepített stílushoz egy stílusváltó műveletet.
     */
    public SwingTeszt() {
        // The list is filled once, at construction, so it holds the look and feels installed at
        // that moment; each action's label is the look and feel's display name.
        for (final UIManager.LookAndFeelInfo stílus : UIManager.getInstalledLookAndFeels())
            stílusváltások.add(new AbstractAction(stílus.getName()) {
                public void actionPerformed(ActionEvent evt) {
                    try {
                        UIManager.setLookAndFeel(stílus.getClassName());
                    } catch (Exception e) {
                        // If the switch fails, for example because the class is unavailable or
                        // unsupported, the error is printed and the return skips the refresh, so
                        // the previous look and feel stays active.
                        System.err.println(e);
                        return;
                    }
                    // a program minden ablakát újrarajzolja az új stílusban
                    for (Window ablak : Window.getWindows())
                        SwingUtilities.updateComponentTreeUI(ablak);
                }
            });
    }

    /**
     * Itt építi fel a leszármazott a felhasználói felületét.
     */
    protected abstract void felépít();

    @Override
    public void init() {
        // Only builds the interface; a browser calls start separately, and the standalone path
        // calls it right after.
        felépít();
    }

    /**
     * Önálló programként ablakba teszi és elindítja a tesztprogramot.
     *
     * @param args a parancssori argumentumok
     */
    public void init(String[] args) {
        JFrame ablak = new JFrame(getAppletInfo());
        ablak.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        ablak.add(this);
        init();
        start();
        // pack must come after init, because the size it computes depends on the interface that
        // felépít built.
        ablak.pack();
        // a szélesség és a magasság összege elég, hogy a segédeszközpanel bármely oldalon,
        // függőlegesen is elférjen
        Dimension méret = ablak.getSize();
        // For a packed size of 400x100 this sets 500x400: the new width is width plus height, and
        // the new height is the old width.
        ablak.setSize(méret.width + méret.height, méret.width);
        ablak.setVisible(true);
    }

    /**
     * Ezután a komponens minden tulajdonságváltozását kiírja a szabványos kimenetre.
     *
     * @param komponens a figyelt komponens
     */
    protected void nyomkövetés(JComponent komponens) {
        // The listener is never removed, and each call adds another, so watching the same
        // component twice prints every change twice.
        komponens.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                // Prints lines such as "borderPainted: true -> false", using the property name
                // with its old and new values.
                System.out.println(evt.getPropertyName() + ": " + evt.getOldValue() + " -> " + evt.getNewValue());
            }
        });
    }
}
