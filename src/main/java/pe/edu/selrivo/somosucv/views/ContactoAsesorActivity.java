/*
 * Shows the adviser contact record stored under the adviser code from the launching intent, in a
 * one-column list with pull-to-refresh. onCreate reads the "VALUES" string list and keeps its
 * fourth entry as asesorCode. It then binds the views and calls loadContacts, whose query orders
 * by the "id" child. Each delivered result rebuilds contactList and the adapter, so the list shows
 * at most one entry and a refresh does not duplicate it. The back key opens
 * VerServiciosSomosUCVActivity and still hands the event to the superclass.
 */
package pe.edu.selrivo.somosucv.views;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import android.support.v7.app.AppCompatActivity;

import d.c.d.m.g_2;
import d.c.d.m.k_2;
import d.c.d.m.r.j_2;
import d.c.d.m.r.u0.n;
import d.c.d.m.t.o;

import helpers.core.tools.NavigationHelper;

import java.util.ArrayList;
import java.util.Map;

import app.common.AppConstants;
import app.listing.ContactAdapter;
import app.model.dto.BranchOffice;

import pe.edu.selrivo.somosucv.R;

public class ContactoAsesorActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;
    public RecyclerView.LayoutManager layoutManager;
    /**
     * Replaced rather than appended to on each delivered result, so repeated refreshes never
     * accumulate copies.
     */
    public ArrayList<BranchOffice> contactList = new ArrayList<>();
    public SwipeRefreshLayout swipeRefresh;
    public TextView contentText;
    /**
     * Set from the fourth "VALUES" entry and used by loadContacts as the child under
     * AppConstants.contactTopic.
     */
    public String asesorCode = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacto_asesor);
        //Recogemos los datos enviados de la anterior Activity
        Intent intent = getIntent();

        // Without extras no views are bound and no refresh listener is set; with extras, "VALUES"
        // must hold at least four entries or get throws.
        if (intent.getExtras() != null) {
            ArrayList<String> values = intent.getStringArrayListExtra("VALUES");
            String asesoriaNombre = values.get(0);
            String sedeUnidad = values.get(1).toUpperCase();
            String estadoAsesoria = values.get(2).toUpperCase();
            asesorCode = values.get(3);

            // initViews must run first, because loadContacts uses swipeRefresh and its callbacks
            // use recyclerView and contentText.
            initViews();
            loadContacts();

            swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    swipeRefresh.setRefreshing(true);
                    // Fetching data from server
                    loadContacts();
                }
            });
        }
    }

    public void initViews() {
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
        recyclerView = (RecyclerView) findViewById(R.id.rv_view);
        recyclerView.setHasFixedSize(true);

        // A span count of 1 lays the grid out as a single vertical column.
        layoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recyclerView.setLayoutManager(layoutManager);
        contentText = (TextView) findViewById(R.id.tv_content);
    }

    public void loadContacts() {

        swipeRefresh.setRefreshing(true);

        k_2 firebase = g_2.c().b().a(AppConstants.contactTopic).a(this.asesorCode);
        // Order the query by the "id" child
        n.a("id");
        // The reference is rejected if an ordering flag is already set, so only one ordering is
        // applied; the one-segment "id" path then passes the empty-path check.
        if (firebase.d_4) {
            throw new IllegalArgumentException("You can't combine multiple orderBy calls!");
        }
        j_2 idPath = new j_2("id");
        if (idPath.size() == 0) {
            throw new IllegalArgumentException("Can't use empty path, use orderByValue() instead!");
        }
        o idIndex = new o(idPath);
        // A new query is built over the same reference with the "id" index added, and one listener
        // with a result callback and an error callback is attached to it.
        new k_2(firebase.a, firebase.b, firebase.c.a(idIndex), true).a(new d.c.d.m.n() {
            @Override
            public void a(d.c.d.m.a_2 dataSnapshotContactAsesor) {
                contactList = new ArrayList<>();
                BranchOffice contacto = d.c.d.m.r.u0.o.a_2.a(dataSnapshotContactAsesor.a.c.getValue(), BranchOffice.class);
                // A code with no stored record converts to null, so there is nothing to show.
                if (contacto == null) {
                    swipeRefresh.setRefreshing(false);
                    return;
                }
                // The record is converted a second time here only to print its stored id.
                System.out.println("dataSnapshotContactAsesor "
                        + d.c.d.m.r.u0.o.a_2.a(dataSnapshotContactAsesor.a.c.getValue(), BranchOffice.class).getId());
                contacto.setId(dataSnapshotContactAsesor.a());
                // The record is rebuilt through its map form, so the listed item carries the id
                // set just above.
                Map map = contacto.toMap();
                BranchOffice contact = new BranchOffice(map);

                System.out.println("ContactAsesorUCV " + map);
                contactList.add(contact);

                adapter = new ContactAdapter(getApplicationContext(), contactList);
                // The placeholder text is cleared only when the adapter reports items; otherwise
                // it keeps its layout text.
                if (adapter.getItemCount() > 0) {
                    contentText.setText("");
                }
                recyclerView.setAdapter(adapter);
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void a(d.c.d.m.b_2 databaseError) {

                // On error the current list is left untouched and only the spinner is stopped.
                Toast.makeText(getApplicationContext(), "Database Error" + databaseError, Toast.LENGTH_SHORT).show();
                swipeRefresh.setRefreshing(false);
            }
        });
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Navigation happens here, yet the superclass result is still returned, so default back
        // handling also runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            NavigationHelper.navigateTo(this, new VerServiciosSomosUCVActivity());
        }

        return super.onKeyDown(keyCode, event);
    }
}
