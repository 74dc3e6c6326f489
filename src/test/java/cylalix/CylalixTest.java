/*
 * Drives a Cylalix window the way a user would, with fixed ground data and five modules of lengths
 * 4.25 down to 1.25, then checks the texts shown. Every Swing call goes through edt, so it runs on
 * the event dispatch thread. Each test gets a fresh window in abrir, which cerrar disposes.
 * Helpers press buttons, pick combo items, send synthetic clicks and type into cell editors.
 * mensajes closes dialogs on a timer so modal messages do not block a test. Expected values are
 * point-decimal strings, which relies on the Locale set once before all tests.
 */
package cylalix;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Usa la ventana como un usuario: escribe los datos, pulsa los botones y escoge en los combos. */
class CylalixTest {

    /**
     * Rebuilt for every test by abrir.
     */
    private Cylalix v;

    /**
     * Lets lambdas that throw checked exceptions be run through edt.
     */
    interface Accion {
        void hacer() throws Exception;
    }

    /**
     * Runs inline when already on the event thread, which happens when mensajes passes an action
     * that itself calls edt; invokeAndWait would throw there. Checked exceptions are wrapped so
     * they come out of invokeAndWait as an InvocationTargetException.
     */
    private static void edt(Accion accion) throws Exception {
        if (SwingUtilities.isEventDispatchThread()) {
            accion.hacer();
            return;
        }
        SwingUtilities.invokeAndWait(() -> {
            try {
                accion.hacer();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    /**
     * The expected strings, such as "0.3333", use a point as the decimal separator.
     */
    @BeforeAll
    static void separadorDecimal() {
        // formatear sigue la configuración regional por defecto.
        Locale.setDefault(Locale.ROOT);
    }

    @BeforeEach
    void abrir() throws Exception {
        edt(() -> {
            v = new Cylalix();
            // Values follow DATOS order: friction 30, unit weight 18, height 4, and so on, with 1
            // m module height and 1.5 m module width.
            String[] datos = {"30", "18", "4", "0.1", "0.05", "20", "0", "0", "24", "0", "1", "1.5"};
            for (int i = 0; i < datos.length; i++) {
                v.campos[i].setText(datos[i]);
            }
            // Each module is named "M" plus its length, and its widths are (length − 0.3) / 2,
            // about 1.975 for 4.25; column 7 gets "2" because it must parse as an integer.
            String[] longitudes = {"4.25", "3.5", "2.75", "2", "1.25"};
            for (int f = 0; f < longitudes.length; f++) {
                String ancho = String.valueOf((Double.parseDouble(longitudes[f]) - 0.3) / 2);
                Object[] fila = {"M" + longitudes[f], "18", "18", longitudes[f], "0.1", "0.1", "0.1", "2", ancho,
                    "0.1", "0.1", ancho, longitudes[f]};
                for (int c = 0; c < fila.length; c++) {
                    // Strings are stored directly in the model; leer converts them through
                    // String.valueOf.
                    v.tablaDatosModulos.setValueAt(fila[c], f, c);
                }
            }
        });
    }

    @AfterEach
    void cerrar() throws Exception {
        edt(() -> v.dispose());
    }

    /**
     * doClick runs the button's listeners synchronously, so their effects are visible when edt
     * returns.
     */
    private void pulsar(JButton boton) throws Exception {
        edt(boton::doClick);
    }

    /** Escoge un valor en el combo de una celda, como al desplegarlo en la tabla del muro. */
    private void escoger(int fila, int columna, String valor) throws Exception {
        // Selects the cell, opens its editor, sets the combo item and stops editing so the choice
        // is committed to the model and its listeners run.
        edt(() -> {
            JTable tabla = v.tablaFinal;
            tabla.changeSelection(fila, columna, false, false);
            tabla.editCellAt(fila, columna);
            combo(columna).setSelectedItem(valor);
            if (tabla.isEditing()) {
                tabla.getCellEditor().stopCellEditing();
            }
        });
    }

    /**
     * Assumes the column's editor is a DefaultCellEditor wrapping a JComboBox; otherwise the cast
     * fails.
     */
    private JComboBox<?> combo(int columna) {
        return (JComboBox<?>) ((DefaultCellEditor) v.tablaFinal.getColumnModel().getColumn(columna).getCellEditor())
                .getComponent();
    }

    /**
     * The cell is selected first, then a single MOUSE_CLICKED is sent 2 px inside its top-left
     * corner, so mouse listeners on the table see a click on that cell.
     */
    private void clic(int fila, int columna) throws Exception {
        edt(() -> {
            JTable tabla = v.tablaFinal;
            tabla.changeSelection(fila, columna, false, false);
            Rectangle celda = tabla.getCellRect(fila, columna, false);
            tabla.dispatchEvent(new MouseEvent(tabla, MouseEvent.MOUSE_CLICKED, 0, 0,
                    celda.x + 2, celda.y + 2, 1, false));
        });
    }

    /** Pulsa en la celda y escribe en el editor que se abre. */
    private void escribir(int fila, int columna, String texto) throws Exception {
        // Relies on the click opening a text-field editor on that cell; stopCellEditing then
        // commits the text.
        clic(fila, columna);
        edt(() -> {
            ((JTextField) v.tablaFinal.getEditorComponent()).setText(texto);
            v.tablaFinal.getCellEditor().stopCellEditing();
        });
    }

    /** Hace la acción y devuelve los mensajes que mostró, cerrándolos para que no la detengan. */
    private List<String> mensajes(Accion accion) throws Exception {
        // The timer fires every 50 ms on the event thread. A modal dialog opened by the action
        // runs a nested event loop, so the timer still fires, records the JOptionPane message and
        // disposes the dialog, and the action then continues.
        List<String> vistos = new ArrayList<>();
        Timer cierre = new Timer(50, e -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    vistos.add(((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage().toString());
                    w.dispose();
                }
            }
        });
        cierre.start();
        try {
            edt(accion);
        } finally {
            // Stopped in finally so a failing action does not leave the timer closing windows in
            // later tests.
            cierre.stop();
        }
        return vistos;
    }

    /** Calcula y levanta un muro con un cajón por módulo dado, de abajo arriba. */
    private void muro(String... modulos) throws Exception {
        // Calcular leaves one row, each Añadir adds one more, then module i is picked for row i:
        // three modules mean two Añadir clicks and rows 0 to 2.
        pulsar(v.botonCalcular);
        for (int i = 1; i < modulos.length; i++) {
            pulsar(v.botonAnadir);
        }
        for (int i = 0; i < modulos.length; i++) {
            escoger(i, 1, modulos[i]);
        }
    }

    /**
     * String.valueOf turns an empty cell into "null".
     */
    private String fin(int fila, int columna) {
        return String.valueOf(v.tablaFinal.getValueAt(fila, columna));
    }

    private String esta(int fila, int columna) {
        return String.valueOf(v.tablaEstabilidad.getValueAt(fila, columna));
    }

    /**
     * Half-open range: resultados(4, 8) returns fields 4 to 7.
     */
    private String[] resultados(int desde, int hasta) {
        String[] textos = new String[hasta - desde];
        for (int i = desde; i < hasta; i++) {
            textos[i - desde] = v.resultados[i].getText();
        }
        return textos;
    }

    @Test
    void arrancaLaVentana() throws Exception {
        // main queues the window with invokeLater, and edt's invokeAndWait is queued after it, so
        // the frame already exists when the search runs.
        Cylalix.main(new String[0]);
        edt(() -> {
            for (Frame f : Frame.getFrames()) {
                if (f instanceof Cylalix && f.isShowing()) {
                    assertEquals("Muro de cajones", f.getTitle());
                    f.dispose();
                    return;
                }
            }
            throw new AssertionError("no se abrió la ventana");
        });
    }

    @Test
    void empujeDelTerreno() throws Exception {
        pulsar(v.botonCalcular);
        // These fit 0.3333·18·4 = 24, then 24·4/2 = 48 and 48·4/3 = 64.
        assertArrayEquals(new String[]{"0.3333", "24", "48", "64"}, resultados(0, 4));
    }

    @Test
    void empujeSismico() throws Exception {
        pulsar(v.botonCalcular);
        assertArrayEquals(new String[]{"0.37", "50.6162", "2.6162", "6.2789"}, resultados(4, 8));
    }

    @Test
    void modulos() throws Exception {
        pulsar(v.botonCalcular);
        List<String> campos = new ArrayList<>();
        for (Component c : v.panelCampos.getComponents()) {
            if (c instanceof TextField) {
                campos.add(((TextField) c).getText());
            }
        }
        // Nine values for each of five modules gives 45; labels are skipped, and the first nine
        // values belong to M4.25.
        assertEquals(45, campos.size());
        assertEquals(List.of("42.084", "2.125", "89.4285", "41.5935", "3.1625", "131.5394", "41.5935", "1.0875",
                "45.2329"), campos.subList(0, 9));
        assertEquals(5, v.tablaModulos.getRowCount());
        assertEquals(List.of("M4.25", "125.271", "266.2009", "4.25"), List.of(v.tablaModulos.getValueAt(0, 0),
                v.tablaModulos.getValueAt(0, 1), v.tablaModulos.getValueAt(0, 2), v.tablaModulos.getValueAt(0, 3)));
    }

    @Test
    void filasDelMuro() throws Exception {
        muro("M4.25", "M3.5", "M2.75");
        assertEquals("Cajón 3", fin(2, 0));
        // With 1 m modules, rows 1 and 2 start at 1 and 2, and row 2 ends at 3.
        assertEquals(List.of("1", "2", "3"), List.of(fin(1, 3), fin(2, 3), fin(2, 2)));
        assertEquals("310.608", fin(0, 7));
        assertEquals("Situación 2", fin(1, 9));
        assertEquals("40.5", fin(0, 20));
        for (int i = 0; i < 3; i++) {
            assertEquals("CUMPLE", esta(i, 25));
        }
    }

    @Test
    void pulsarOtraCeldaDeModuloNoCambiaLaFilaEscogida() throws Exception {
        muro("M4.25", "M3.5", "M2.75");
        // Al pulsar, JTable abre el editor con el valor de la celda antes de mover la selección.
        edt(() -> v.tablaFinal.editCellAt(0, 1));
        // Row 2 must keep the 2.75 module picked last, even though an editor was opened on another
        // row.
        assertEquals(2.75, v.formatos.getDatosTablaFinal().get(2).getAnchoMod());
        assertEquals("81.801", fin(2, 6));
    }

    @Test
    void criterioDeEstabilidad() throws Exception {
        muro("M1.25", "M1.25", "M1.25", "M1.25", "M1.25");
        assertEquals(List.of("INESTABILIDAD", "INESTABILIDAD", "CUMPLE"), List.of(esta(0, 25), esta(1, 25), esta(2, 25)));
        // A second muro in the same window: Calcular rebuilds the wall from scratch.
        muro("M2.75", "M2", "M2");
        // The click comes before the pick, as in decalaje, where the combo's options are read
        // right after a click.
        clic(1, 5);
        escoger(1, 5, "1.90");
        assertEquals("Redimensione, exceso de decalaje o bandeja", esta(1, 25));
    }

    @Test
    void decalaje() throws Exception {
        muro("M4.25", "M3.5", "M2.75");
        clic(2, 5);
        List<Object> ofrecidos = new ArrayList<>();
        for (int i = 0; i < combo(5).getItemCount(); i++) {
            ofrecidos.add(combo(5).getItemAt(i));
        }
        assertEquals(List.of("0", "0.75", "1.50", "2.65"), ofrecidos);
        escoger(2, 5, "0.75");
        assertEquals(0.75, v.formatos.getDatosTablaFinal().get(2).getDecalaje());
        assertEquals(List.of("Situación 3", "3.5"), List.of(fin(2, 9), fin(2, 12)));
        // Setting a decalaje on row 2 also changes values shown for row 1 in the stability table.
        assertEquals("61.3508", esta(1, 14));
        // Un módulo más estrecho con el mismo decalaje cabe entero sobre el de abajo: solapa su ancho.
        escoger(2, 1, "M2");
        // M2 fits inside the 0.75 offset on top of M3.5, so the overlap equals its full 2 m width.
        assertEquals("2", fin(2, 10));
    }

    @Test
    void anchoDeBandeja() throws Exception {
        muro("M4.25", "M3.5", "M2.75");
        // A valid width shows no dialog and is stored as 0.5.
        assertEquals(List.of(), mensajes(() -> escribir(1, 11, "0.5")));
        assertEquals(0.5, v.formatos.getDatosTablaFinal().get(1).getAnchoBandeja());
        assertEquals("4", fin(1, 13));
        // Invalid text shows one message, keeps the previous 0.5 and closes the editor.
        assertEquals(List.of("Ancho de bandeja: no es un número."), mensajes(() -> escribir(1, 11, "abc")));
        assertEquals(List.of(0.5, "0.5", false), List.of(v.formatos.getDatosTablaFinal().get(1).getAnchoBandeja(),
                fin(1, 11), v.tablaFinal.isEditing()));
        List<String> avisos = mensajes(() -> clic(0, 11));
        assertEquals(1, avisos.size());
        assertTrue(avisos.get(0).startsWith("Solo se puede escoger un ancho de bandeja"));
        // Empty text resets the width to -1, and the edge ordinate returns to 3.5.
        escribir(1, 11, "");
        assertEquals(-1, v.formatos.getDatosTablaFinal().get(1).getAnchoBandeja());
        assertEquals("3.5", fin(1, 13));
    }

    @Test
    void columnaDeTierras() throws Exception {
        muro("M4.25");
        escoger(0, 4, "No");
        assertEquals(List.of("Si", "No"), List.of(combo(4).getItemAt(0), combo(4).getItemAt(1)));
        assertEquals("No", fin(0, 4));
    }

    @Test
    void ajusteAyT() throws Exception {
        muro("M3.5", "M2", "M1.25", "M1.25", "M1.25");
        pulsar(v.botonAyT);
        // Row 0 gets no A value, row 1 gets a message, and row 3 reports no lift-off.
        assertNull(v.tablaEstabilidad.getValueAt(0, 26));
        assertEquals("canuto: no puede ser mayor que el propio cajón.", esta(1, 26));
        assertEquals(List.of("1.3", "454.038"), List.of(esta(2, 26), esta(2, 27)));
        assertEquals("No hay despegue", esta(3, 27));
        // Situación 2 con el cajón comprimido más allá de la contracubeta.
        muro("M3.5", "M2.75", "M1.25");
        clic(1, 5);
        escoger(1, 5, "0.75");
        pulsar(v.botonAyT);
        assertEquals(List.of("1.72", "100.4187"), List.of(esta(2, 26), esta(2, 27)));
        // Situación 3 sobre un decalaje, comprimida hasta la placa de contracubeta.
        muro("M1.25", "M3.5", "M2.75", "M1.25");
        clic(2, 5);
        escoger(2, 5, "2.65");
        pulsar(v.botonAyT);
        assertEquals(List.of("0.45", "599.4835"), List.of(esta(2, 26), esta(2, 27)));
    }

    @Test
    void nuevoMuroYNuevoCalculo() throws Exception {
        muro("M4.25", "M3.5");
        pulsar(v.botonNuevo);
        // After Nuevo muro only row 0, "Cajón 1", is left in both wall tables.
        assertEquals(1, v.tablaFinal.getRowCount());
        assertEquals(1, v.tablaEstabilidad.getRowCount());
        assertEquals("Cajón 1", fin(0, 0));
        // Un segundo cálculo: la tabla de módulos se vacía antes de rellenarse y los oyentes del
        // muro anterior ya no están, así que el aviso sale una sola vez.
        muro("M4.25", "M3.5");
        assertEquals(5, v.tablaModulos.getRowCount());
        escribir(0, 11, "0.5");
        // Exactly one message proves the listeners from the first wall were removed.
        assertEquals(1, mensajes(() -> clic(1, 11)).size());
    }

    @Test
    void datoQueNoEsNumero() throws Exception {
        edt(() -> v.campos[1].setText("abc"));
        assertEquals(List.of("Peso específico del terreno (kN/m³): no es un número."),
                mensajes(() -> v.botonCalcular.doClick()));
        // calcular returned early, so no result was written and no wall row was created.
        assertEquals("", v.resultados[0].getText());
        assertEquals(0, v.tablaFinal.getRowCount());
    }

    @Test
    void unaActualizacionBasta() throws Exception {
        muro("M4.25", "M3.5", "M2.75");
        // Columns 0 to 25 of row 0 must read the same before and after a click, so a repeated
        // update leaves the row unchanged.
        String[] antes = new String[26];
        String[] despues = new String[26];
        for (int c = 0; c < 26; c++) {
            antes[c] = esta(0, c);
        }
        clic(0, 0);
        for (int c = 0; c < 26; c++) {
            despues[c] = esta(0, c);
        }
        assertArrayEquals(antes, despues);
    }

    @Test
    void brazoDeTierrasDentroDelTerreno() throws Exception {
        muro("M4.25", "M3.5", "M2.75");
        // Base arms for rows 0 and 1 of a three-module wall.
        assertEquals(List.of("3.875", "3.125"), List.of(fin(0, 21), fin(1, 21)));
    }
}
