/*
 * Formats numbers and fills the Swing tables for a stack of modules and its stability results.
 * Static helpers round and print values, right-align columns and place a module's values as fields
 * on an absolute-layout panel. An instance holds the row data for the final table and gives that
 * same list to the combo-editor listeners it installs. Those listeners change rows and call
 * ActualizarTabla, which recomputes every displayed column of both the final table and the
 * stability table from the list. decalajes maps a pair of module sizes to the offset choices for
 * column 5, and calcularAyT fills the last two stability columns from each pair of adjacent rows.
 */
package cylalix;

import java.text.DecimalFormat;
import java.util.LinkedList;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import org.netbeans.lib.awtextra.AbsoluteConstraints;

public class Formatos {
    /**
     * Row data for the final table, where index i matches row i of both tabla and
     * tablaEstabilidad. Every listener created in crearTablaFinal gets this same list object, so
     * their edits land here.
     */
    private List<DatosFinalesFila> datosTabla = new LinkedList<>();
    private JTable tabla;
    private JTable tablaEstabilidad;
    private Terreno terreno;
    private DatosDinamicos ddinamicos;


    public Formatos(JTable t, JTable esta, Terreno te, DatosDinamicos din) {
        this.tabla = t;
        this.tablaEstabilidad = esta;
        this.terreno = te;
        this.ddinamicos = din;

    }

    /**
     * Scales by 10^digitos, rounds with Math.rint (ties go to the even neighbour) and scales back.
     * For example, 1.23456 with 2 digits gives 123.456, then 123, then 1.23. The result is still a
     * double.
     */
    static public double redondearDec(double numero, int digitos) {
        int cifras = (int) Math.pow(10, digitos);
        return Math.rint(numero * cifras) / cifras;
    }

    /**
     * Rounds first, then prints with a pattern made only of '#' digits, so trailing zeros and a
     * zero integer part are dropped. With 4 digits, 3.14159 gives "3.1416", 2.5 gives "2.5" and
     * 0.25 gives ".25". The pattern has no grouping, and the separator comes from the default
     * locale, so it can be a comma.
     */
    static public String formatear(double valor, int digitos) {
        double numero = redondearDec(valor, digitos);
        String formato = "#############.";
        for (int i = 1; i <= digitos; i++) {
            formato += "#";
        }
        DecimalFormat formateo = new DecimalFormat(formato);
        return formateo.format(numero);
    }

    /**
     * One shared renderer right-aligns every column from colInicio to the last. Earlier columns
     * keep their renderer, and a colInicio at or past the column count changes nothing.
     */
    static public void FormatearTablas(JTable tabla, int colInicio) {

        DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
        tcr.setHorizontalAlignment(SwingConstants.RIGHT);
        // Recorremos las columnas que queremos formatear, desde colInicio
        for (int i = colInicio; i < tabla.getColumnCount(); i++) {
            tabla.getColumnModel().getColumn(i).setCellRenderer(tcr);
        }
    }

    /**
     * CalcularTodo runs first so the nine getters read freshly computed values. Each value goes
     * into its own 80 by 28 field, stacked downward from (disX, disY) in 28-pixel steps; with disY
     * 10 the fields sit at 10, 38, 66 and so on down to 234. AbsoluteConstraints only position the
     * fields when the panel uses the NetBeans AbsoluteLayout.
     */
    static public void RellenarCampos(Modulos modulo, JPanel panel, int digitos, int disX, int disY) {
        int difY = 28;
        int alto = 28;
        int ancho = 80;
        List<TextField> campos = new LinkedList<>();

        modulo.CalcularTodo();
        campos.add(new TextField(Formatos.formatear(modulo.getPesoporcubeta(), digitos)));
        campos.add(new TextField(Formatos.formatear(modulo.getYcdg(), digitos)));
        campos.add(new TextField(Formatos.formatear(modulo.getMomEstabilizadorPesocub(), digitos)));
        campos.add(new TextField(Formatos.formatear(modulo.getPesoRellenoContracub(), digitos)));
        campos.add(new TextField(Formatos.formatear(modulo.getBrazoRellenoContracub(), digitos)));
        campos.add(new TextField(Formatos.formatear(modulo.getMomEstabilizadorRellenoContracub(), digitos)));
        campos.add(new TextField(Formatos.formatear(modulo.getPesoRellenoCubeta(), digitos)));
        campos.add(new TextField(Formatos.formatear(modulo.getBrazoRellenoCubeta(), digitos)));
        campos.add(new TextField(Formatos.formatear(modulo.getMomEstabilizadorRellenoCubeta(), digitos)));

        for (TextField iter : campos) {
            panel.add(iter, new AbsoluteConstraints(disX, disY, ancho, alto));
            disY += difY;
        }
    }

    /**
     * Adds one row per module, taking the groups in list order, and writes name, weight,
     * stabilising moment and width into columns 0 to 3. The counter starts at 0 while addRow
     * appends, so the values land in the new rows only when the model starts empty, as
     * borrarTablaModulos leaves it.
     */
    static public void RellenarTablaModulos(JTable tabla, List<Modulos[]> lista, int dig) {
        DefaultTableModel modelo = (DefaultTableModel) tabla.getModel();

        int fila = 0;
        for (int i = 0; i < lista.size(); i++) {
            for (int j = 0; j < lista.get(i).length; j++) {
                modelo.addRow(new Object[]{});
                modelo.setValueAt(lista.get(i)[j].getNombre(), fila, 0);
                modelo.setValueAt(Formatos.formatear(lista.get(i)[j].PesoPorModulo(), dig), fila, 1);
                modelo.setValueAt(Formatos.formatear(lista.get(i)[j].MomentoEstabilizadorPorModulo(), dig), fila, 2);
                modelo.setValueAt(String.valueOf(lista.get(i)[j].getAncho()), fila, 3);

                fila++;
            }

        }
        FormatearTablas(tabla, 1);
    }


    /**
     * Builds the first row of both tables and installs the combo editors and listeners that drive
     * every later update. It reads datosTabla.get(0), so the list should be empty on entry, as
     * borrarTablaFinal leaves it. Each call installs a new set of editors and listeners.
     */
    public void crearTablaFinal(List<Modulos[]> lista) {
        DefaultTableModel modelo = (DefaultTableModel) tabla.getModel();
        DefaultTableModel modeloEsta = (DefaultTableModel) tablaEstabilidad.getModel();

        // Sized for up to five modules per group; any slots left unfilled stay null in the module
        // combo.
        String[] opciones = new String[lista.size() * 5];
        String[] opcTierras = {"Si", "No"};
        int elemento = 0;
        // Starts with one empty entry, which ItemChangeListenerDecalaje ignores.
        // ItemChangeListener replaces it with the offsets that suit the chosen module.
        String[] opcDecalajes = new String[1];

        opcDecalajes[0] = "";

        datosTabla.add(new DatosFinalesFila(1, 0, lista));

        modelo.addRow(new Object[]{});
        modeloEsta.addRow(new Object[]{});
        modelo.setValueAt(datosTabla.get(0).getDesignacion(), 0, 0);
        modelo.setValueAt(datosTabla.get(0).getHTinferior(), 0, 3);

        modeloEsta.setValueAt(datosTabla.get(0).getDesignacion(), 0, 0);

        //obtenemos los modulos para incluirlos en el JCombobox
        for (int i = 0; i < lista.size(); i++) {
            for (int j = 0; j < lista.get(i).length; j++) {
                opciones[elemento++] = lista.get(i)[j].getNombre();
            }
        }
        // Column 1 picks the module, column 4 answers "Si"/"No" and column 5 picks the offset. One
        // offset combo object is shared by three listeners, so any change to its items reaches all
        // of them.
        TableColumn colModulos = tabla.getColumnModel().getColumn(1);
        TableColumn colTierras = tabla.getColumnModel().getColumn(4);
        TableColumn colDecalaje = tabla.getColumnModel().getColumn(5);


        JComboBox opcionModulo = new JComboBox(opciones);
        JComboBox opcionTierras = new JComboBox(opcTierras);
        JComboBox opcionDecalaje = new JComboBox(opcDecalajes);


        colModulos.setCellEditor(new DefaultCellEditor(opcionModulo));
        colTierras.setCellEditor(new DefaultCellEditor(opcionTierras));
        colDecalaje.setCellEditor(new DefaultCellEditor(opcionDecalaje));

        //Eventos
        opcionModulo.addItemListener(new ItemChangeListener(tabla, datosTabla, opcionDecalaje, this));

        opcionTierras.addItemListener(new ItemChangeListenerTierras(tabla, datosTabla));

        opcionDecalaje.addItemListener(new ItemChangeListenerDecalaje(tabla, datosTabla, this, opcionDecalaje));

        opcionDecalaje.addMouseListener(new ControlCombo(tabla, datosTabla, this, opcionDecalaje));
        tabla.addMouseListener(new mouseAdapterABan(tabla, datosTabla, opcionDecalaje, this));

        modelo.addTableModelListener(new tableModelListener(tabla, datosTabla, this));
    }

    /**
     * Returns the live list rather than a copy, so changes made through it reach the listeners and
     * ActualizarTabla.
     */
    public List<DatosFinalesFila> getDatosTablaFinal() {
        return datosTabla;
    }

    /**
     * Column 2 takes the upper height of row fila. When a next row exists, column 3 of that row
     * takes its lower height.
     */
    public void ActualizarTabla(int fila, JTable tablaV, List<DatosFinalesFila> datosTablaF) {

        int digitos = 4;
        tablaV.setValueAt(formatear(datosTablaF.get(fila).getHTsuperior(), digitos), fila, 2);

        if (datosTablaF.size() > fila + 1)
            tablaV.setValueAt(formatear(datosTablaF.get(fila + 1).getHTinferior(), digitos), fila + 1, 3);
        for (int i = 0; i < datosTablaF.size(); i++) {
            tablaV.setValueAt(formatear(datosTablaF.get(fila).getPeso(), digitos), fila, 6);
            tablaV.setValueAt(formatear(datosTablaF.get(i).getPesoAcumulado(), digitos), i, 7);
            tablaV.setValueAt(formatear(datosTablaF.get(i).getAnchoMod(), digitos), i, 8);
            tablaV.setValueAt(datosTablaF.get(i).getSituacionContacto(datosTablaF, i), i, 9);
            tablaV.setValueAt(formatear(datosTablaF.get(i).getAnchoSolape(datosTablaF, i), digitos), i, 10);

            tablaV.setValueAt(formatear(datosTablaF.get(i).getOrdenadaBordeModulo(), digitos), i, 12);
            tablaV.setValueAt(formatear(datosTablaF.get(i).getOrdenadaBorde(), digitos), i, 13);
            tablaV.setValueAt(formatear(datosTablaF.get(i).getAltura(), digitos), i, 14);

            // Columns 15 and 16 compare a row with the next one, so the last row never gets them.
            if (datosTablaF.size() > i + 1) {
                tablaV.setValueAt(formatear(datosTablaF.get(i).getdifOrdenadaBandeja(datosTablaF.get(i + 1).getOrdenadaBorde()), digitos), i, 15);
                tablaV.setValueAt(formatear(datosTablaF.get(i).getdifOrdenadaBordeModulo(datosTablaF.get(i + 1).getOrdenadaBordeModulo()), digitos), i, 16);
            }

            tablaV.setValueAt(formatear(datosTablaF.get(i).getOrdenadaMayor(datosTablaF, i), digitos), i, 17);
            tablaV.setValueAt(formatear(datosTablaF.get(i).getHordenadaMayor(datosTablaF, i), digitos), i, 18);
            tablaV.setValueAt(formatear(datosTablaF.get(i).getPesoTierras(datosTablaF, i, terreno), digitos), i, 19);

            tablaV.setValueAt(formatear(datosTablaF.get(i).getBrazoTierrasBase(datosTabla, i), digitos), i, 21);
            tablaV.setValueAt(formatear(datosTablaF.get(i).getBrazoTierrasMod(), digitos), i, 22);


            //Parte de estabilidad
            tablaEstabilidad.setValueAt(formatear(datosTablaF.get(i).getEdest(datosTabla, terreno), digitos), i, 1);
            tablaEstabilidad.setValueAt(formatear(datosTablaF.get(i).getMdesestSS(datosTabla, terreno), digitos), i, 2);
            tablaEstabilidad.setValueAt(formatear(datosTablaF.get(i).getEad(datosTabla, terreno, ddinamicos), digitos), i, 3);
            tablaEstabilidad.setValueAt(formatear(datosTablaF.get(i).getIncrementoEad(), digitos), i, 4);
            tablaEstabilidad.setValueAt(formatear(datosTablaF.get(i).getSumaEdestmasIncrementoEad(), digitos), i, 5);

            tablaEstabilidad.setValueAt(formatear(datosTablaF.get(i).getMadMod(datosTabla), digitos), i, 9);
            tablaEstabilidad.setValueAt(formatear(datosTablaF.get(i).getMdesestMod(), digitos), i, 10);
            tablaEstabilidad.setValueAt(formatear(datosTablaF.get(i).getMestmodulo(), digitos), i, 11);


        }
        // Runs from the last row up, and only after the first pass has covered every row. These
        // getters take the whole list and the row index, so moving a column into another pass
        // changes which getter calls have already run for each row.
        for (int i = datosTablaF.size() - 1; i >= 0; i--) {
            tablaV.setValueAt(formatear(datosTablaF.get(i).getPesoTierrasAcumulado(datosTablaF, i), digitos), i, 20);
            tablaEstabilidad.setValueAt(formatear(datosTablaF.get(i).getMesttierras(), digitos), i, 12);
            tablaEstabilidad.setValueAt(formatear(datosTablaF.get(i).getEsfuerzoDif(datosTabla, i), digitos), i, 6);
            tablaEstabilidad.setValueAt(formatear(datosTablaF.get(i).getPresionDifKg(), digitos), i, 7);
            tablaEstabilidad.setValueAt(formatear(datosTablaF.get(i).getPresionDifNewtons(), digitos), i, 8);
            tablaEstabilidad.setValueAt(formatear(datosTablaF.get(i).getMesAcumuladoMod(datosTabla, i), digitos), i, 13);
            tablaEstabilidad.setValueAt(formatear(datosTablaF.get(i).getMestDecalajeMuro(datosTabla, i, terreno), digitos), i, 14);
            tablaEstabilidad.setValueAt(formatear(datosTablaF.get(i).getMestDecalajeAcumMuro(datosTabla, i), digitos), i, 15);
        }

        for (int i = 0; i < datosTablaF.size(); i++) {//Se calcula el Mestabilizador de la base
            tablaEstabilidad.setValueAt(formatear(datosTablaF.get(i).getMestDecalajeBase(), digitos), i, 16);
            tablaEstabilidad.setValueAt(formatear(datosTablaF.get(i).getMestabilidadMod(), digitos), i, 17);
            tablaEstabilidad.setValueAt(formatear(datosTablaF.get(i).getMestabilidadBase(), digitos), i, 18);
        }
        // Column 19 is filled bottom-up again, only once columns 16 to 18 are set for every row.
        for (int i = datosTablaF.size() - 1; i >= 0; i--) {
            tablaEstabilidad.setValueAt(formatear(datosTablaF.get(i).getMestAcumBase(datosTabla, i), digitos), i, 19);
        }
        for (int i = 0; i < datosTablaF.size(); i++) {
            tablaEstabilidad.setValueAt(formatear(datosTablaF.get(i).getIncrementoMBase(), digitos), i, 20);
            tablaEstabilidad.setValueAt(formatear(datosTablaF.get(i).getIncrementoMModulo(), digitos), i, 21);
            tablaEstabilidad.setValueAt(formatear(datosTablaF.get(i).getEmodulo(), digitos), i, 22);
            tablaEstabilidad.setValueAt(formatear(datosTablaF.get(i).getPesoAcumuladoEsta(), digitos), i, 23);
            tablaEstabilidad.setValueAt(formatear(datosTablaF.get(i).getAnchoModuloEstabilidad(), digitos), i, 24);
            tablaEstabilidad.setValueAt(datosTablaF.get(i).getCriterioEstabilidad(), i, 25);
        }
    }

    //Borra todas las filas de la tabla
    public void borrarTablaFinal() {
        DefaultTableModel modelo = (DefaultTableModel) tabla.getModel();
        DefaultTableModel modeloEsta = (DefaultTableModel) tablaEstabilidad.getModel();
        // Clearing the list together with both models keeps index i matched to row i. The editors
        // and listeners installed by crearTablaFinal stay in place.
        datosTabla.clear();
        modelo.setRowCount(0);
        modeloEsta.setRowCount(0);
    }

    public static void borrarTablaModulos(JTable tabla) {
        DefaultTableModel modelo = (DefaultTableModel) tabla.getModel();

        modelo.setRowCount(0);
    }

    public Terreno getTerreno() {
        return terreno;
    }

    /**
     * Looks up the offset choices for a pair of module sizes, with modA first. Matching uses exact
     * double equality; this works when callers pass these same values, because 1.25, 2, 2.75, 3.5
     * and 4.25 are all exact in binary. For example, (2.75, 3.5) matches row 9 and yields "0",
     * "0.75", "1.50", "2.65".
     */
    public static String[] decalajes(double modA, double modB) {

        double matriz[][] = {
                {0, 0},
                {1.25, 1.25},
                {1.25, 2},
                {2, 1.25},
                {2, 2},
                {2.75, 2},
                {2, 2.75},
                {2.75, 2.75},
                {3.5, 2.75},
                {2.75, 3.5},
                {3.5, 3.5},
                {4.25, 3.5},
                {3.5, 4.25}
        };
        String[] decalajes = null;
        // A pair that is not in the matrix leaves fila at 0, the same as an explicit (0, 0) match,
        // so it ends with the single choice "0".
        int fila = 0;
        boolean salir = false;

        // The first match wins.
        for (int i = 0; i < matriz.length && salir == false; i++) {
            if ((matriz[i][0] == modA) && (matriz[i][1] == modB)) {
                salir = true;
                fila = i;
            }
        }

        // Every list starts with "0", which the offset listener falls back to. The texts also
        // reach setDecalaje through Double.valueOf, so each one must parse as a number.
        switch (fila) {
            case 0:
                decalajes = new String[1];
                decalajes[0] = "0";
                break;
            case 1:
                decalajes = new String[1];
                decalajes[0] = "0";
                break;
            case 2:
                decalajes = new String[1];
                decalajes[0] = "0";
                break;
            case 3:
                decalajes = new String[1];
                decalajes[0] = "0";
                break;
            case 4:
                decalajes = new String[2];
                decalajes[0] = "0";
                decalajes[1] = "1.15";
                break;
            case 5:
                decalajes = new String[2];
                decalajes[0] = "0";
                decalajes[1] = "1.15";
                break;
            case 6:
                decalajes = new String[3];
                decalajes[0] = "0";
                decalajes[1] = "0.75";
                decalajes[2] = "1.90";
                break;
            case 7:
                decalajes = new String[3];
                decalajes[0] = "0";
                decalajes[1] = "0.75";
                decalajes[2] = "1.90";
                break;
            case 8:
                decalajes = new String[3];
                decalajes[0] = "0";
                decalajes[1] = "0.95";
                decalajes[2] = "1.90";
                break;
            case 9:
                decalajes = new String[4];
                decalajes[0] = "0";
                decalajes[1] = "0.75";
                decalajes[2] = "1.50";
                decalajes[3] = "2.65";
                break;
            case 10:
                decalajes = new String[4];
                decalajes[0] = "0";
                decalajes[1] = "2.65";
                decalajes[2] = "1.70";
                decalajes[3] = "0.75";
                break;
            case 11:
                decalajes = new String[4];
                decalajes[0] = "0";
                decalajes[1] = "0.88";
                decalajes[2] = "1.77";
                decalajes[3] = "2.65";
                break;
            case 12:
                decalajes = new String[5];
                decalajes[0] = "0";
                decalajes[1] = "0.75";
                decalajes[2] = "1.50";
                decalajes[3] = "2.45";
                decalajes[4] = "3.40";
                break;
            default:
                decalajes = new String[1];
                decalajes[0] = "0";
        }
        return decalajes;
    }

    //Funcion para calcular A y T
    public void calcularAyT(JTable tablaV, List<DatosFinalesFila> datosTablaF) {

        int digitos = 4;

        // Pairs each row with the one above it, starting at row 1, so row 0 never gets columns 26
        // and 27. A getAcmA of -1 or -2 selects one of the two messages; any other value is shown
        // with its T counterpart at four decimals.
        for (int i = 1; i < datosTablaF.size(); i++) {
            AjusteContactoMuro ajuste = new AjusteContactoMuro(datosTablaF.get(i - 1), datosTablaF.get(i));
            ajuste.calcularAjuste(i);
            if (ajuste.getAcmA() == -1) {
                tablaEstabilidad.setValueAt("No hay despegue", i, 26);
                tablaEstabilidad.setValueAt("No hay despegue", i, 27);
            } else {
                if (ajuste.getAcmA() == -2) {
                    tablaEstabilidad.setValueAt("canuto: no puede ser mayor que el propio cajón.", i, 26);
                    tablaEstabilidad.setValueAt("canuto: no puede ser mayor que el propio cajón.", i, 27);

                } else {
                    tablaEstabilidad.setValueAt(formatear(ajuste.getAcmA(), digitos), i, 26);
                    tablaEstabilidad.setValueAt(formatear(ajuste.getAcmT(), digitos), i, 27);
                }
            }
        }
    }
}
