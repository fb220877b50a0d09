/*
 * Drives JToolBarTeszt the way a standalone launch does, building it on the event dispatch thread
 * and finding its toolbar and combo box by walking the component tree. Every interaction runs
 * through invokeAndWait, and vár then drains follow-up events so the assertions see settled state.
 * The tests cover startup state, look-and-feel buttons, the checkboxes, choosing a side,
 * re-docking a floating toolbar, the combo box tracking a manual dock, and property tracing. After
 * each test all windows are disposed, floating ones included.
 */
package elte.java2_utikalauz5.swing;

import static org.junit.Assert.*;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicToolBarUI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * A {@code JToolBarTeszt} feladatainak tesztjei, úgy felépítve, ahogy a {@code main} indítja.
 */
public class JToolBarTesztTest
{
    private JToolBarTeszt teszt;
    private JToolBar panel;
    private JComboBox<?> lista;

    @Before
    public void indít() throws Exception {
        edt(() -> {
            teszt = new JToolBarTeszt();
            teszt.init(new String[0]);
        });
        // get(0) takes the first match in depth-first order and throws if the interface contains
        // no toolbar.
        panel = keres(teszt, JToolBar.class).get(0);
        lista = keres(teszt, JComboBox.class).get(0);
        vár();
    }

    @After
    public void bezár() throws Exception {
        edt(() -> {
            for (Window ablak : Window.getWindows())
                ablak.dispose();
        });
    }

    @Test
    public void indulás() {
        assertEquals("Segédeszköz panel használatát bemutató tesztprogram",
            ((JFrame) SwingUtilities.getWindowAncestor(teszt)).getTitle());
        assertEquals(BorderLayout.NORTH, hely());
        // Expects the toolbar to hold exactly one button per installed look and feel, the ones
        // built from stílusváltások.
        assertEquals(UIManager.getInstalledLookAndFeels().length, keres(panel, AbstractButton.class).size());
        for (JCheckBox gomb : keres(teszt, JCheckBox.class))
            assertTrue(gomb.isSelected());
        assertEquals("North", lista.getSelectedItem());
    }

    @Test
    public void stílusváltás() throws Exception {
        kattint(panel, "Nimbus");
        assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
        // Checks that the switch reached existing components: Nimbus is Synth-based, so the combo
        // box's UI delegate must have been replaced.
        assertEquals("SynthComboBoxUI", lista.getUI().getClass().getSimpleName());
        kattint(panel, "Metal");
        assertEquals("MetalToolBarUI", panel.getUI().getClass().getSimpleName());
    }

    @Test
    public void jelölőnégyzetek() throws Exception {
        // Each pass clicks all three boxes once; they start selected, so the first pass turns them
        // off (false) and the second turns them back on (true).
        for (boolean érték : new boolean[] {false, true}) {
            kattint(teszt, "engedélyezett");
            kattint(teszt, "mozgatható");
            kattint(teszt, "keretes");
            assertEquals(érték, panel.isEnabled());
            assertEquals(érték, panel.isFloatable());
            assertEquals(érték, panel.isBorderPainted());
        }
    }

    @Test
    public void oldalváltás() throws Exception {
        edt(() -> lista.setSelectedItem("West"));
        assertEquals(BorderLayout.WEST, hely());
        assertEquals(SwingConstants.VERTICAL, panel.getOrientation());
        // In vertical orientation on the west side, the toolbar's height must reach its preferred
        // height; this relies on the enlarged frame from SwingTeszt.init.
        assertTrue(panel.getHeight() >= panel.getPreferredSize().height);
        edt(() -> lista.setSelectedItem("South"));
        assertEquals(BorderLayout.SOUTH, hely());
        assertEquals(SwingConstants.HORIZONTAL, panel.getOrientation());
    }

    @Test
    public void lebegőPanelVisszahozása() throws Exception {
        BasicToolBarUI ui = (BasicToolBarUI) panel.getUI();
        // Floats the toolbar without any drag position.
        edt(() -> ui.setFloating(true, null));
        // Captured while floating, so this is the toolbar's floating window, not the main frame.
        Window lebegő = SwingUtilities.getWindowAncestor(panel);
        edt(() -> lista.setSelectedItem("East"));
        assertEquals(BorderLayout.EAST, hely());
        assertFalse(lebegő.isVisible());
        assertFalse(ui.isFloating());
    }

    @Test
    public void listaKövetiAPanelt() throws Exception {
        BasicToolBarUI ui = (BasicToolBarUI) panel.getUI();
        Container tartalom = teszt.getContentPane();
        edt(() -> ui.setFloating(true, null));
        // Docks at a point on the right edge at half height; the test expects the combo box to
        // follow and show "East".
        edt(() -> ui.setFloating(false, new Point(tartalom.getWidth() - 1, tartalom.getHeight() / 2)));
        vár();
        assertEquals("East", lista.getSelectedItem());
    }

    @Test
    public void nyomkövetés() throws Exception {
        PrintStream eredeti = System.out;
        ByteArrayOutputStream kimenet = new ByteArrayOutputStream();
        // Autoflush makes every println reach the buffer at once; the finally block restores
        // System.out even if the click throws.
        System.setOut(new PrintStream(kimenet, true));
        try {
            kattint(teszt, "keretes");
        } finally {
            System.setOut(eredeti);
        }
        // The checkbox starts selected, so one click turns the border off, and nyomkövetés prints
        // the change in this format.
        assertTrue(kimenet.toString().contains("borderPainted: true -> false"));
    }

    private Object hely() {
        // Returns the BorderLayout constraint the toolbar currently sits under, or null if the
        // layout does not hold it.
        return ((BorderLayout) teszt.getContentPane().getLayout()).getConstraints(panel);
    }

    private static void kattint(Container tároló, String felirat) throws Exception {
        // Clicks every button with that label, not only the first; if none matches nothing happens
        // and the following assertions fail.
        for (AbstractButton gomb : keres(tároló, AbstractButton.class))
            if (felirat.equals(gomb.getText()))
                edt(gomb::doClick);
        vár();
    }

    /**
     * Recurses depth first and collects matches in component order; the starting container itself
     * is never included.
     */
    private static <T> List<T> keres(Container tároló, Class<T> osztály) {
        List<T> találatok = new ArrayList<>();
        for (Component elem : tároló.getComponents()) {
            if (osztály.isInstance(elem))
                találatok.add(osztály.cast(elem));
            if (elem instanceof Container)
                találatok.addAll(keres((Container) elem, osztály));
        }
        return találatok;
    }

    /**
     * invokeAndWait runs after the events already queued, so the first empty task waits for those,
     * and the second waits for any events they posted in turn.
     */
    private static void vár() throws Exception {
        edt(() -> {});
        edt(() -> {});
    }

    private static void edt(Runnable feladat) throws Exception {
        // Blocks until the task finishes; an exception thrown inside the task comes back wrapped,
        // hence the throws clause.
        SwingUtilities.invokeAndWait(feladat);
    }
}
