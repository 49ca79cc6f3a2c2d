/*
 * Shows the repayment confirmation screen and passes navigation to the host activity: one link
 * asks for step 3 after raising AppState.IS_BACK, and the confirm button asks for step 4. The
 * layout is inflated once and cached in rootView, so the click wiring and the write of 2 under
 * is_test happen only on the first onCreateView.
 */
package app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.listener.HuanListener
import app.toast.AppState
import app.toast.SpUtil
import com.gzttxsde.rtywhdjjsaed.R

class ConfirmLoanRepayFragment : Fragment() {

    private var firstParam: String? = null
    private var secondParam: String? = null
    private var rootView: View? = null
    private var listener: HuanListener? = null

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
        // Later calls reuse the cached view, so initViews does not run again and the listeners are
        // not attached twice.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.gment_confirm_loan_repay, container, false)
            initViews()
        }
        return rootView
    }

    private fun initViews() {
        // Throws ClassCastException if the host activity does not implement HuanListener.
        listener = activity as HuanListener
        SpUtil.put("is_test", 2)
        rootView!!.findViewById<TextView>(R.id.see_detail).setOnClickListener {
            // The flag is set before showStep(3) so the listener already sees it.
            AppState.IS_BACK = true
            listener!!.showStep(3)
        }
        rootView!!.findViewById<Button>(R.id.confirm_repay_loan).setOnClickListener {
            listener!!.showStep(4)
        }
    }

    companion object
}
