/*
 * Shows the loan requirement confirmation screen, whose button asks the host activity for step 2
 * through HuanListener. It writes 1 under is_test when its view is first built and again each time
 * the fragment is shown after being hidden, so that value comes back whenever this screen returns.
 */
package app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import app.listener.HuanListener
import app.toast.SpUtil
import com.gzttxsde.rtywhdjjsaed.R

class ConfirmLoanRequireFragment : Fragment() {

    private var firstParam: String? = null
    private var secondParam: String? = null
    private var rootView: View? = null
    private var listener: HuanListener?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            firstParam = it.getString("param1")
            secondParam = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The view is inflated once, and later calls return the cached view without wiring the
        // button again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.gment_confirm_loan_require, container, false)
            initViews()
        }
        return rootView
    }

    private fun initViews() {
        SpUtil.put("is_test", 1)
        listener = activity as HuanListener
        rootView!!.findViewById<Button>(R.id.confirm_loan).setOnClickListener {
            listener!!.showStep(2)
        }
    }

    /**
     * Called for both hide and show transactions, and only the show case writes the flag again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            SpUtil.put("is_test", 1)
        }
    }

    companion object

}
