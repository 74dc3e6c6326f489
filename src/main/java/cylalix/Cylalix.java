/*
 * Builds a Swing window with three tabs and four buttons, and on Calcular reads the typed values
 * and the module table. It hands those values to Terreno, DatosDinamicos, Relleno, Modulos and
 * Formatos, which fill the result fields, the module panel and the two wall tables. calcular must
 * succeed once before anything else works, because it creates lista and formatos, which nuevoMuro,
 * anadirCajon and the A y T button all use; for that reason those three buttons start disabled.
 * lista holds one array with the modules read in the last run, and formatos owns the row data of
 * the wall table. nuevoMuro resets the wall to its first row, and anadirCajon stacks further rows
 * on top.
 */
package cylalix;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Ventana principal. Lee los datos del terreno, del sismo, del relleno y de los módulos, crea las
 * clases de cálculo y les entrega las tablas y el panel que rellenan.
 */
public class Cylalix extends JFrame {

    /**
     * Order is fixed by calcular: entries 0 to 2 go to Terreno, 3 to 7 to DatosDinamicos and 8 to
     * 11 to Relleno, each by index.
     */
    static final String[] DATOS = {"Ángulo de rozamiento (º)", "Peso específico del terreno (kN/m³)",
        "Altura de tierras (m)", "Kh", "Kv", "Fricción muro-suelo (º)", "Ángulo del trasdós (º)",
        "Ángulo del terreno (º)", "Densidad del hormigón (kN/m³)", "% aligeramiento",
        "Altura por módulo (m)", "Ancho del módulo (m)"};
    /**
     * Order must match the array r built in calcular, since result i is written to field i.
     */
    static final String[] RESULTADOS = {"Ka", "Empuje en la base (kN/m²)", "Empuje total (kN/m)",
        "Momento en la base (kNm/m)", "Kad", "Ead (kN/m)", "Incremento de Ead (kN/m)", "Mad (kNm/m)"};
    /**
     * Columns are read by position and passed in this order to the Modulos constructor; column 0
     * is the name, column 7 is parsed as an integer and the rest as doubles.
     */
    static final String[] COLUMNAS_DATOS_MODULOS = {"Nombre", "Densidad relleno cubeta",
        "Densidad relleno contracubeta", "Longitud", "Espesor placa intradós", "Espesor placa trasdós",
        "Espesor lateral cajón", "Nº laterales", "Ancho laterales", "Espesor losa cajón",
        "Espesor costilla transversal", "Ancho contracubeta", "Ancho"};
    /**
     * One label row per value that Formatos.RellenarCampos writes for each module, 28 px apart
     * from y 40, the same starting y passed to that call.
     */
    static final String[] ETIQUETAS_CAMPOS = {"Peso cubeta", "Ycdg", "Momento estabilizador peso cubeta",
        "Peso relleno contracubeta", "Brazo", "Momento", "Peso relleno cubeta", "Brazo", "Momento"};
    static final String[] COLUMNAS_MODULOS = {"Módulo", "Peso", "Momento estabilizador", "Ancho"};
    /**
     * anadirCajon writes only columns 0 and 3 of a new row, so these two positions must stay where
     * they are.
     */
    static final String[] COLUMNAS_FINAL = {"Designación", "Módulo", "HT superior", "HT inferior",
        "Tierras", "Decalaje", "Peso", "Peso acumulado", "Ancho módulo", "Situación", "Ancho solape",
        "Ancho bandeja", "Ordenada borde módulo", "Ordenada borde", "Altura", "Dif. ordenada bandeja",
        "Dif. ordenada borde módulo", "Ordenada mayor", "Altura ordenada mayor", "Peso tierras",
        "Peso tierras acumulado", "Brazo tierras base", "Brazo tierras módulo"};
    static final String[] COLUMNAS_ESTABILIDAD = {"Designación", "Edest", "Mdesest SS", "Ead",
        "Incremento Ead", "Edest + incremento", "Esfuerzo dif.", "Presión dif. (kg)", "Presión dif. (N)",
        "Mad módulo", "Mdesest módulo", "Mest módulo", "Mest tierras", "Mest acumulado módulo",
        "Mest decalaje muro", "Mest decalaje acumulado muro", "Mest decalaje base", "Mestabilidad módulo",
        "Mestabilidad base", "Mest acumulado base", "Incremento M base", "Incremento M módulo",
        "e módulo", "Peso acumulado", "Ancho módulo", "Criterio", "A", "T"};

    /**
     * Index-aligned with DATOS and RESULTADOS; the constructor creates every entry.
     */
    final JTextField[] campos = new JTextField[DATOS.length];
    final TextField[] resultados = new TextField[RESULTADOS.length];
    /**
     * Starts with five blank rows and no way to add more, so at most five modules can be entered;
     * blank-named rows are skipped.
     */
    final JTable tablaDatosModulos = crearTabla(COLUMNAS_DATOS_MODULOS, 5);
    final JPanel panelCampos = new JPanel(new AbsoluteLayout());
    /**
     * These three tables start empty and are filled through Formatos.
     */
    final JTable tablaModulos = crearTabla(COLUMNAS_MODULOS, 0);
    final JTable tablaFinal = crearTabla(COLUMNAS_FINAL, 0);
    final JTable tablaEstabilidad = crearTabla(COLUMNAS_ESTABILIDAD, 0);
    final JButton botonCalcular = new JButton("Calcular");
    final JButton botonAnadir = new JButton("Añadir cajón");
    final JButton botonNuevo = new JButton("Nuevo muro");
    final JButton botonAyT = new JButton("Calcular A y T");

    /**
     * Null until the first successful calcular; afterwards it holds a single array with the
     * modules of that run.
     */
    private List<Modulos[]> lista;
    /**
     * Also null until calcular; the A y T lambda and nuevoMuro dereference it, which is why their
     * buttons stay disabled until then.
     */
    Formatos formatos;

    public Cylalix() {
        super("Muro de cajones");
        setDefaultCloseOperation(EXIT_ON_CLOSE);

        // Row i sits at y = 10 + 30·i, so the twelfth input (i = 11) lands at y 340.
        JPanel panelDatos = new JPanel(new AbsoluteLayout());
        for (int i = 0; i < DATOS.length; i++) {
            campos[i] = new JTextField();
            panelDatos.add(new JLabel(DATOS[i]), new AbsoluteConstraints(10, 10 + 30 * i, 270, 28));
            panelDatos.add(campos[i], new AbsoluteConstraints(280, 10 + 30 * i, 100, 28));
        }
        // Results form a second column at x 430 and 660 using the same 30 px row step.
        for (int i = 0; i < RESULTADOS.length; i++) {
            resultados[i] = new TextField("");
            panelDatos.add(new JLabel(RESULTADOS[i]), new AbsoluteConstraints(430, 10 + 30 * i, 230, 28));
            panelDatos.add(resultados[i], new AbsoluteConstraints(660, 10 + 30 * i, 100, 28));
        }

        JScrollPane scrollDatosModulos = new JScrollPane(tablaDatosModulos);
        scrollDatosModulos.setPreferredSize(new Dimension(900, 130));
        JSplitPane resultadosModulos = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
                new JScrollPane(panelCampos), new JScrollPane(tablaModulos));
        resultadosModulos.setDividerLocation(730);
        JPanel panelModulos = new JPanel(new BorderLayout());
        panelModulos.add(scrollDatosModulos, BorderLayout.NORTH);
        panelModulos.add(resultadosModulos, BorderLayout.CENTER);

        JPanel panelMuro = new JPanel(new GridLayout(2, 1));
        panelMuro.add(new JScrollPane(tablaFinal));
        panelMuro.add(new JScrollPane(tablaEstabilidad));

        JTabbedPane pestanas = new JTabbedPane();
        pestanas.addTab("Datos", panelDatos);
        pestanas.addTab("Módulos", panelModulos);
        pestanas.addTab("Muro", panelMuro);

        JPanel botones = new JPanel(new FlowLayout(FlowLayout.LEFT));
        for (JButton boton : new JButton[]{botonCalcular, botonAnadir, botonNuevo, botonAyT}) {
            botones.add(boton);
            // Los botones del muro esperan a que exista uno.
            boton.setEnabled(boton == botonCalcular);
        }
        botonCalcular.addActionListener(e -> calcular());
        botonAnadir.addActionListener(e -> anadirCajon());
        botonNuevo.addActionListener(e -> nuevoMuro());
        // Looks up formatos when clicked, so it always uses the object created by the latest
        // calcular.
        botonAyT.addActionListener(e -> formatos.calcularAyT(tablaFinal, formatos.getDatosTablaFinal()));

        add(botones, BorderLayout.NORTH);
        add(pestanas, BorderLayout.CENTER);
        setSize(1100, 720);
        setLocationRelativeTo(null);
    }

    /**
     * Each column gets max(90, title width + 20) px: a 50 px title gives 90, a 120 px title gives
     * 140.
     */
    private static JTable crearTabla(String[] columnas, int filas) {
        JTable tabla = new JTable(new DefaultTableModel(columnas, filas));
        // Columnas de ancho fijo, tan anchas como su título: la tabla se desplaza de lado.
        tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        FontMetrics metrica = tabla.getFontMetrics(tabla.getTableHeader().getFont());
        for (int i = 0; i < columnas.length; i++) {
            tabla.getColumnModel().getColumn(i).setPreferredWidth(Math.max(90, metrica.stringWidth(columnas[i]) + 20));
        }
        return tabla;
    }

    /**
     * A null cell becomes the text "null", which fails parsing, so empty cells get the same
     * message as bad text. With entero set, "2.0" is also rejected. The exception is rethrown with
     * the field name so the dialog says which input failed.
     */
    private static double leer(Object valor, String nombre, boolean entero) {
        String texto = String.valueOf(valor).trim();
        try {
            return entero ? Integer.parseInt(texto) : Double.parseDouble(texto);
        } catch (NumberFormatException e) {
            throw new NumberFormatException(nombre + ": no es un número.");
        }
    }

    /**
     * Lee todos los datos; si alguno no es un número lo avisa y no calcula nada. Si no, muestra
     * los resultados y empieza un muro nuevo.
     */
    void calcular() {
        // Commits a cell still being edited; without this the model keeps the old value and the
        // typed one is ignored.
        if (tablaDatosModulos.isEditing()) {
            tablaDatosModulos.getCellEditor().stopCellEditing();
        }
        double[] d = new double[DATOS.length];
        List<Modulos> modulos = new ArrayList<>();
        // Every value is parsed before anything is shown or built, so a single bad input leaves
        // the results, lista and the wall untouched.
        try {
            for (int i = 0; i < DATOS.length; i++) {
                d[i] = leer(campos[i].getText(), DATOS[i], false);
            }
            Relleno relleno = new Relleno(d[8], d[9], d[10], d[11]);
            DefaultTableModel modelo = (DefaultTableModel) tablaDatosModulos.getModel();
            for (int f = 0; f < modelo.getRowCount(); f++) {
                // Rows with a null or blank name are skipped; a named row must have all twelve
                // other cells numeric.
                String nombre = modelo.getValueAt(f, 0) == null ? "" : modelo.getValueAt(f, 0).toString().trim();
                if (nombre.isEmpty()) {
                    continue;
                }
                // v[0] stays unused so that index c matches column c.
                double[] v = new double[COLUMNAS_DATOS_MODULOS.length];
                for (int c = 1; c < v.length; c++) {
                    // The message names the row and column, for example "M4.25, Longitud: no es un
                    // número."
                    v[c] = leer(modelo.getValueAt(f, c), nombre + ", " + COLUMNAS_DATOS_MODULOS[c], c == 7);
                }
                modulos.add(new Modulos(nombre, v[1], v[2], v[3], v[4], v[5], v[6], (int) v[7], v[8], v[9],
                        v[10], v[11], v[12], relleno));
            }
        } catch (NumberFormatException e) {
            // Returns before lista or formatos change, so the previous wall stays as it was.
            JOptionPane.showMessageDialog(this, e.getMessage());
            return;
        }

        Terreno terreno = new Terreno(d[0], d[1], d[2]);
        DatosDinamicos dinamicos = new DatosDinamicos(terreno, d[3], d[4], d[5], d[6], d[7]);
        // Same order as RESULTADOS; each value is shown with 4 decimals.
        double[] r = {terreno.getCoeficienteEmpujeActivo(), terreno.getEmpujeEnBase(), terreno.getEmpujeTotal(),
            terreno.getMomentoBaseTierras(), dinamicos.getKad(), dinamicos.getEad(), dinamicos.getIncrementoEad(),
            dinamicos.getMad()};
        for (int i = 0; i < r.length; i++) {
            resultados[i].setText(Formatos.formatear(r[i], 4));
        }

        // A fresh list replaces the old one, so modules from an earlier run are dropped.
        lista = new ArrayList<>();
        lista.add(modulos.toArray(new Modulos[0]));
        // Cleared so a repeated calcular does not stack old labels. Module k's column starts at x
        // 260 + 90·k, so the fifth module sits at x 620.
        panelCampos.removeAll();
        for (int i = 0; i < ETIQUETAS_CAMPOS.length; i++) {
            panelCampos.add(new JLabel(ETIQUETAS_CAMPOS[i]), new AbsoluteConstraints(10, 40 + 28 * i, 250, 28));
        }
        for (int k = 0; k < modulos.size(); k++) {
            panelCampos.add(new JLabel(modulos.get(k).getNombre()), new AbsoluteConstraints(260 + 90 * k, 10, 80, 28));
            Formatos.RellenarCampos(modulos.get(k), panelCampos, 4, 260 + 90 * k, 40);
        }
        // Components were added to a container that may already be showing, so layout and paint
        // must be redone.
        panelCampos.revalidate();
        panelCampos.repaint();
        // Cleared before filling so a second calcular does not duplicate rows.
        Formatos.borrarTablaModulos(tablaModulos);
        Formatos.RellenarTablaModulos(tablaModulos, lista, 4);

        // A new Formatos binds the wall tables to this run's terreno and dinamicos before
        // nuevoMuro rebuilds the wall.
        formatos = new Formatos(tablaFinal, tablaEstabilidad, terreno, dinamicos);
        nuevoMuro();
        botonAnadir.setEnabled(true);
        botonNuevo.setEnabled(true);
        botonAyT.setEnabled(true);
    }

    /**
     * Vuelve a empezar el muro en "Cajón 1". crearTablaFinal añade sus oyentes a la tabla, así que
     * antes se quitan los del muro anterior.
     */
    void nuevoMuro() {
        // An open editor is cancelled so it cannot write its value into a row that is about to be
        // reset.
        for (JTable tabla : new JTable[]{tablaFinal, tablaEstabilidad}) {
            if (tabla.isEditing()) {
                tabla.getCellEditor().cancelCellEditing();
            }
            tabla.clearSelection();
        }
        // Removes listeners of these two types left by the previous crearTablaFinal. Without this,
        // every new wall adds another set, and one click would run its handlers twice.
        for (MouseListener oyente : tablaFinal.getMouseListeners()) {
            if (oyente instanceof mouseAdapterABan) {
                tablaFinal.removeMouseListener(oyente);
            }
        }
        DefaultTableModel modelo = (DefaultTableModel) tablaFinal.getModel();
        for (TableModelListener oyente : modelo.getTableModelListeners()) {
            if (oyente instanceof tableModelListener) {
                modelo.removeTableModelListener(oyente);
            }
        }
        formatos.borrarTablaFinal();
        formatos.crearTablaFinal(lista);
    }

    /** Añade una fila encima de la última, empezando a la altura en que acaba esta. */
    void anadirCajon() {
        // Needs at least one row, which nuevoMuro always leaves; datos is the list owned by
        // formatos, so appending here changes its state.
        List<DatosFinalesFila> datos = formatos.getDatosTablaFinal();
        int n = datos.size();
        // The new row is numbered n + 1 and starts at the last row's HT superior: with 1 m
        // modules, row 2 ends at 2, so row 3 starts at 2.
        DatosFinalesFila fila = new DatosFinalesFila(n + 1, datos.get(n - 1).getHTsuperior(), lista);
        // Only the designation and the starting height are set; module and top height stay null
        // until a module is chosen.
        datos.add(fila);
        ((DefaultTableModel) tablaFinal.getModel()).addRow(new Object[]{fila.getDesignacion(), null, null, fila.getHTinferior()});
        ((DefaultTableModel) tablaEstabilidad.getModel()).addRow(new Object[]{fila.getDesignacion()});
    }

    /**
     * The window is created on the event dispatch thread, as Swing requires.
     */
    public static void main(String[] args) {
        SwingUtilities.invokeLater(() -> new Cylalix().setVisible(true));
    }
}
