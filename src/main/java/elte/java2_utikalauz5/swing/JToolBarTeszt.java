package elte.java2_utikalauz5.swing;

import java.awt.BorderLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/**
 * A {@code JToolBarTeszt} osztály a {@code JToolBar} osztály használatát mutatja be.
 *
 */
public class JToolBarTeszt extends SwingTeszt implements AncestorListener, ItemListener
{
    private static final long serialVersionUID = 15L;

    private JToolBar segédeszközpanel; // segédeszközpanel

    private JComboBox legördülőlista; // a segédeszközpanel helyét váltogató legördülőlista

    /**
     * Létrehozza és elindítja a {@code JToolBarTeszt} objektumot.
     *
     * @param args a parancssori argumentumok
     */
    public static void main(String[] args) {
        new JToolBarTeszt().init(args);
    }

    @Override
    public String getAppletInfo() {
        return "Segédeszköz panel használatát bemutató tesztprogram";
    }

    @Override
    protected void felépít() {
        // a segédeszközpanel kialakítása
        segédeszközpanel = new JToolBar();
        segédeszközpanel.addAncestorListener(this);

        for (Action action : stílusváltások) { // műveletgombok
            // The button text is set explicitly from the action's "Name" value.
            segédeszközpanel.add(action).setText((String) action.getValue(Action.NAME));
        }
        // North matches the combo box's initially selected first item.
        add(segédeszközpanel, BorderLayout.NORTH);

        // az opációs gombok kialakítása
        JPanel panel = new JPanel();
        add(panel);

        // Each check box starts from the toolbar's current property value.
        AbstractButton gomb = new JCheckBox("engedélyezett", segédeszközpanel.isEnabled());
        panel.add(gomb);
        gomb.setToolTipText("enabled"); // a JComponent osztály metódusa
        gomb.setActionCommand("enable");
        gomb.addActionListener(this);

        gomb = new JCheckBox("mozgatható", segédeszközpanel.isFloatable());
        panel.add(gomb);
        gomb.setToolTipText("floatable"); // a JComponent osztály metódusa
        gomb.setActionCommand("float");
        gomb.addActionListener(this);

        gomb = new JCheckBox("keretes", segédeszközpanel.isBorderPainted());
        panel.add(gomb);
        gomb.setToolTipText("borderPainted"); // a JComponent osztály metódusa
        gomb.setActionCommand("border");
        gomb.addActionListener(this);

        // a segédeszközpanel helyét váltogató legördülőlista kialakítása
        panel.add(new JLabel("Segédeszköz panel helye:"));
        // Order matters: the odd indices (East, West) get vertical orientation in
        // itemStateChanged. The strings are used directly as BorderLayout constraints.
        String[] helyek = {"North", "East", "South", "West"};

        legördülőlista = new JComboBox(helyek);
        panel.add(legördülőlista);
        legördülőlista.setToolTipText("BorderLayout."); // a JComponent osztály metódusa
        legördülőlista.addItemListener(this);
        nyomkövetés(segédeszközpanel);
    }

    // gombesemény kezelése
    public void actionPerformed(ActionEvent evt) {
        // The cast relies on only the three check boxes above registering this listener.
        JCheckBox gomb =(JCheckBox) evt.getSource();
        // Any command other than "float" and "border" (here "enable") toggles enabled.
        if (evt.getActionCommand().equals("float"))
            segédeszközpanel.setFloatable(gomb.isSelected());
        else if (evt.getActionCommand().equals("border"))
            segédeszközpanel.setBorderPainted(gomb.isSelected());
        else
            segédeszközpanel.setEnabled(gomb.isSelected());
    }

    // a legördülõ lista állapotának megváltozásakor meghívódik
    public void itemStateChanged(ItemEvent evt) {
        // Selecting a new item also fires a DESELECTED event for the old one, so only SELECTED is
        // handled and the toolbar is moved once.
        if (evt.getStateChange() != ItemEvent.SELECTED)
            return;

        // szükség esetén lebegõ állapotból elõhozza a segédeszközpanelt
        // (bezárja az ablakát, hogy a panel ne maradjon lebegő állapotban)
        if (segédeszközpanel.getParent() != getContentPane()) {
            Window ablak = SwingUtilities.windowForComponent(segédeszközpanel);
            ablak.dispatchEvent(new WindowEvent(ablak, WindowEvent.WINDOW_CLOSING));
        }

        // a segédeszközpanel állásának megfelelõen beállítja a megjelenítési irányt
        segédeszközpanel.setOrientation(legördülőlista.getSelectedIndex() % 2 == 1 ? SwingConstants.VERTICAL : SwingConstants.HORIZONTAL);

        // Adding the toolbar again moves it from its current place to the chosen side. Validate
        // then redoes the layout.
        getContentPane().add(segédeszközpanel, evt.getItem());
        getContentPane().validate();
    }

    // az AncestorListener interfész meghatározásai
    // beállítja a helyválasztó legördülõ lista értékét, mikor a segédeszközpanel
    // elkészült ás "elhelyezkedett" az ablakban
    public void ancestorAdded(AncestorEvent evt) {
        // Deferred so the combo box is set only after the toolbar has been placed. Selecting a
        // different item fires itemStateChanged, which re-adds the toolbar at that same side.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                legördülőlista.setSelectedItem(
                    ((BorderLayout) getContentPane().getLayout()).getConstraints(segédeszközpanel));
            }
        });
    }

    public void ancestorRemoved(AncestorEvent evt) {}

    public void ancestorMoved(AncestorEvent evt) {}
}
