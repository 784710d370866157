/*
 * Collects profile state and, on success with data, fills name, national code and mobile; code and
 * mobile go through toPersianDigits, and commas are removed from the code.
 */
package unnamed

suspend fun ProfileFragment.collectProfileState() {
    viewModel.profileState.collect { oq ->
        oq.onSuccessWithData {
            binding { binding ->
                binding.textYourName.text = it.user?.fullname
                binding.textNationalCode.text = it.user?.ssn?.toPersianDigits()?.replace(",", "")
                binding.textMobileNo.text = it.user?.cellPhone?.toPersianDigits()
            }
        }
    }
}
