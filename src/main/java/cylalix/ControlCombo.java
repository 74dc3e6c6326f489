package cylalix;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTable;

//Clase para controlar el combo de decalajes, lo carga con los decalajes posibles de la fila seleccionada
class ControlCombo extends MouseAdapter{
    
    
    private JComboBox comboDecalajes;
    private JTable tabla;
    private List<DatosFinalesFila> listaDatos;
    private Formatos formatos;
    
    public ControlCombo(JTable t,List<DatosFinalesFila> lista, Formatos f, JComboBox cb){
        comboDecalajes=cb;
        tabla=t;
        listaDatos=lista;
        formatos=f;
    }

    /**
     * Every click empties the combo before refilling it, so offsets from a previous row never
     * remain.
     */
    @Override
    public void mouseClicked(MouseEvent event) {
       //guardamos la fila de la tabla seleccionada
        double longitudA=0, longitudB=0;
        int fila=tabla.getSelectedRow();
    
       comboDecalajes.removeAllItems();
       
       //cargamos el combo con la longitud de la colocacion superior y la inferior
       if(listaDatos.size()>1&&fila>=1){
            // Offsets come from the selected row and the row above it. With no selection (-1), the
            // first row, or a single-row list, both lengths stay 0.
            longitudA=listaDatos.get(fila).getAnchoMod();  //longitud=ancho del modulo, el espesor de los solapes sera uniforme
            longitudB=listaDatos.get(fila-1).getAnchoMod();
       }
       String[] decalajes=Formatos.decalajes(longitudA,longitudB);
       
       
      for(int i=0;i<decalajes.length;i++){
            comboDecalajes.addItem(decalajes[i]);
      }
       
    }

}
